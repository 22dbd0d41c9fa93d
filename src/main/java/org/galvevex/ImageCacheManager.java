package org.galvevex;

import android.content.Context;

/**
 * Process-wide holder for one ImageCache, created on first call.
 */
public class ImageCacheManager {
   private static ImageCacheManager instance;
   private ImageCache imageCache;

   private ImageCacheManager(Context context) {
      this.imageCache = ImageCacheFactory.create(context);
   }

   /**
    * A null context before the first creation returns null; later calls return the existing
    * instance whatever context is passed.
    */
   public static synchronized ImageCacheManager getInstance(Context context) {
      if (instance == null && context != null) {
         // The application context is held so the singleton does not keep an Activity alive.
         instance = new ImageCacheManager(context.getApplicationContext());
      }

      return instance;
   }

   public ImageCache getImageCache() {
      return this.imageCache;
   }
}
