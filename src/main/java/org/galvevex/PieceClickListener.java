package org.galvevex;

import android.view.View;

import org.galvevex.PuzzleScreen.PuzzleBoard;

public class PieceClickListener implements View.OnClickListener {
   final PuzzleBoard owner;

   public PieceClickListener(PuzzleBoard owner) {
      this.owner = owner;
   }

   /**
    * Reports the selected piece's index before hiding the reselect button; the selected view is
    * used here without a null check.
    */
   public void onClick(View view) {
      if (PuzzleBoard.getOnReselectListener(this.owner) != null) {
         PuzzleBoard.getOnReselectListener(this.owner).onIndexSelected(PuzzleBoard.getSelectedView(this.owner).getBindPiece().getIndex());
      }

      PuzzleBoard.getReselectButton(this.owner).setVisibility(View.GONE);
      // Clears the highlight only when one is shown.
      if (PuzzleBoard.getSelectedView(this.owner) != null && PuzzleBoard.getSelectedView(this.owner).isHighLightBorder()) {
         PuzzleBoard.getSelectedView(this.owner).setHighLightBorder(false);
      }

   }
}
