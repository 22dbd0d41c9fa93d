package org.galvevex;

public interface RefreshCallback2 {
   void onRefresh();

   void onCancel();
}
