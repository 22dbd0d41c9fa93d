package org.galvevex;

public interface DialogChoiceListener {
   void onConfirm();

   void onCancel();
}
