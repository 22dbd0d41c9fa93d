package org.galvevex;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one config of type T, read from a local file at construction and replaced by validated
 * updates from fetch.
 */
public abstract class BaseConfigLoader<T extends ProtoMessage> {
   final Context context;
   private final String fileName;
   private final T defaultConfig;
   private volatile T config;
   private final AtomicBoolean loading = new AtomicBoolean(false);
   private Object lock = new Object();

   public BaseConfigLoader(Context context, T defaultConfig, String fileName) {
      // The application context is kept so the loader outlives any activity passed in.
      this.context = context.getApplicationContext();
      this.defaultConfig = defaultConfig;
      this.fileName = fileName;
      // Loading runs synchronously in the constructor, on the caller's thread.
      this.load();
   }

   private void load() {
      this.config = this.readConfig(this.context, this.fileName);
      // A missing or unparsable file falls back to the default config, so getConfig never returns
      // null after construction unless the default is null.
      if (this.config == null) {
         this.config = this.defaultConfig;
      }

      this.onConfigLoaded(this.config);
   }

   /**
    * Every line, including the last one, is followed by a newline.
    */
   private String readStream(InputStream inputStream) throws IOException {
      InputStreamReader reader = new InputStreamReader(inputStream);
      BufferedReader bufferedReader = new BufferedReader(reader);
      StringBuffer sb = new StringBuffer("");

      String line;
      while((line = bufferedReader.readLine()) != null) {
         sb.append(line);
         sb.append("\n");
      }

      return sb.toString();
   }

   private T readConfig(Context context, String fileName) {
      Object reader = null;

      Object result;
      try {
         // Any failure while opening or parsing yields null, which load turns into the default.
         result = this.parseConfig(FileHelper.openInput(context, fileName), this.defaultConfig);
      } catch (Exception e) {
         e.printStackTrace();
         result = null;
      } finally {
         if (reader != null) {
            try {
               ((InputStreamReader)reader).close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

      }

      return (T) result;
   }

   /**
    * Returns null when reading or JSON parsing throws; the default only supplies the target class.
    */
   private T parseConfig(InputStream inputStream, T defaultConfig) {
      ProtoMessage config;
      try {
         String content = this.readStream(inputStream);
         config = JsonParser.parse(content, defaultConfig.getClass());
      } catch (Exception e) {
         e.printStackTrace();
         config = null;
      }

      return (T) config;
   }

   public abstract void fetch(RequestCallback<String> callback);

   private boolean writeFile(Context context, String fileName, String content) {
      // Returns false for null content or when any write error occurs; errors are dropped
      // silently.
      boolean ok = false;
      if (content != null) {
         // The lock keeps two writers from interleaving output to the same file.
         synchronized(this.lock) {
            try {
               FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
               OutputStreamWriter writer = new OutputStreamWriter(outputStream, Encodings.DEFAULT_CHARSET);
               writer.write(content);
               writer.close();
               ok = true;
            } catch (Exception e) {
            }
         }
      }

      return ok;
   }

   boolean saveConfig(String content) {
      ProtoMessage config = JsonParser.parse(content, this.defaultConfig.getClass());
      boolean ok = false;
      // Only a config that passes isValid replaces the current one.
      if (this.isValid((T) config) && config != null) {
         this.config = (T) config;
         // Listeners see the new config before it is written; the write result does not change the
         // returned value.
         this.onConfigLoaded(this.config);
         this.writeFile(this.context, this.fileName, content);
         ok = true;
      }

      return ok;
   }

   public abstract boolean isValid(T config);

   public abstract void onConfigLoaded(T config);

   /**
    * Starts fetch; the result, if any, arrives through ConfigUpdateCallback and saveConfig.
    */
   public void reload() {
      this.fetch(new ConfigUpdateCallback(this));
   }

   public T getConfig() {
      return this.config;
   }
}
