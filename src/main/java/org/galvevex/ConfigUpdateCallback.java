package org.galvevex;

class ConfigUpdateCallback implements ResultCallback<String> {
   final ConfigLoader2 loader;

   ConfigUpdateCallback(ConfigLoader2 loader) {
      this.loader = loader;
   }

   @Override
   public void onResult(String content) {
      this.applyUpdate(content);
   }

   @Override
   public void onError(String content) {
   }

   public void applyUpdate(String content) {
      this.loader.saveConfig(content);
   }
}
