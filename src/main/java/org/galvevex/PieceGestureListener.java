/*
 * Forwards gesture events to the owning CollageView's static helpers. A press starts touch
 * tracking, and a long press turns dragging on and moves as a drag. A scroll moves using the
 * current dragging state, and a single tap shows the reselect button. Fling and show-press events
 * do nothing.
 */
package org.galvevex;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.collage.view.CollageView;

public class PieceGestureListener implements GestureDetector.OnGestureListener {
   final CollageView owner;

   public PieceGestureListener(CollageView owner) {
      this.owner = owner;
   }

   public boolean onDown(MotionEvent event) {
      CollageView.startTouchFor(this.owner, event);
      return false;
   }

   public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
      return false;
   }

   public void onLongPress(MotionEvent event) {
      // Dragging is switched on before the move, so this move and later scrolls are handled as
      // drags.
      CollageView.setDragging(this.owner, true);
      CollageView.moveTouchFor(this.owner, event, true);
   }

   public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
      // A null move event is ignored and reported as handled.
      if (moveEvent == null) {
         return true;
      } else {
         CollageView.moveTouchFor(this.owner, moveEvent, CollageView.isDragging(this.owner));
         return false;
      }
   }

   public void onShowPress(MotionEvent event) {
   }

   public boolean onSingleTapUp(MotionEvent event) {
      CollageView.showReselectButtonFor(this.owner, event);
      return false;
   }
}
