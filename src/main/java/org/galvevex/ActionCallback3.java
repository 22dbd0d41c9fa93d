package org.galvevex;

public interface ActionCallback3 {
   void onConfirm();

   void onCancel();
}
