/*
 * Handles a click by reporting the selected piece's index to the collage's reselect listener. It
 * then hides the reselect button and turns off the selected view's highlighted border.
 */
package org.galvevex;

import android.view.View;

import app.collage.view.CollageView;

public class PieceClickListener implements View.OnClickListener {
   final CollageView owner;

   public PieceClickListener(CollageView owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      if (CollageView.getOnReselectListener(this.owner) != null) {
         // The index is read from the piece bound to the currently selected view.
         CollageView.getOnReselectListener(this.owner).onIndexSelected(CollageView.getSelectedView(this.owner).getBindPiece().getIndex());
      }

      CollageView.getReselectButton(this.owner).setVisibility(View.GONE);
      if (CollageView.getSelectedView(this.owner) != null && CollageView.getSelectedView(this.owner).isHighLightBorder()) {
         CollageView.getSelectedView(this.owner).setHighLightBorder(false);
      }

   }
}
