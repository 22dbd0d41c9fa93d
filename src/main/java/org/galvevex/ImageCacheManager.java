/*
 * Builds the Volley request queue from the application context rather than from the context the
 * caller passes in.
 */
package org.galvevex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import android.content.Context;

/**
 * Process-wide holder for one request queue, created on first call.
 */
public class ImageCacheManager {
   private static ImageCacheManager instance;
   private RequestQueue imageCache;

   private ImageCacheManager(Context context) {
      this.imageCache = Volley.newRequestQueue(context);
   }

   /**
    * A null context before the queue exists returns null. Once the queue exists, the context
    * argument is ignored. Synchronization keeps two concurrent first calls from building two
    * queues.
    */
   public static synchronized ImageCacheManager getInstance(Context context) {
      if (instance == null && context != null) {
         instance = new ImageCacheManager(context.getApplicationContext());
      }

      return instance;
   }

   public RequestQueue getImageCache() {
      return this.imageCache;
   }
}
