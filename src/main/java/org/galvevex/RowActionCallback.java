package org.galvevex;

public interface RowActionCallback {
   void onRefresh();

   void onCancel();
}
