/*
 * Saves a successful response body through the loader's saveConfig; failures call nothing, so the
 * saved config is left as it was.
 */
package org.galvevex;

class ConfigUpdateCallback implements RequestCallback<String> {
   final BaseConfigLoader loader;

   ConfigUpdateCallback(BaseConfigLoader loader) {
      this.loader = loader;
   }

   @Override
   public void onSuccess(String content) {
      this.applyUpdate(content);
   }

   @Override
   public void onFailure(String content) {
   }

   public void applyUpdate(String content) {
      this.loader.saveConfig(content);
   }
}
