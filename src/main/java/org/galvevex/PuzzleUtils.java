/*
 * Static helpers for the puzzle views: touch geometry from MotionEvents, dp-to-pixel conversion
 * and EXIF-based bitmap rotation. They also scale and grow Rects in place, map a piece count to a
 * PieceModel, and turn PieceMove lists into rects. The helpers keep no state, and each Rect helper
 * changes its first argument and returns it.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
   public static Point midpoint(MotionEvent event) {
      Point point = new Point(0, 0);
      // With no event or fewer than two pointers, the result stays (0, 0). Only the first two
      // pointers count; for example, (10,20) and (30,40) give (20,30).
      if (event != null && event.getPointerCount() > 1) {
         double midX = (double)((event.getX(1) + event.getX(0)) / 2.0F);
         double midY = (double)((event.getY(1) + event.getY(0)) / 2.0F);
         point.x = (int)midX;
         point.y = (int)midY;
      }

      return point;
   }

   public static Rect mergeRect(Rect rect, Rect other) {
      rect.left = Math.min(rect.left, other.left);
      rect.right = Math.max(rect.right, other.right);
      rect.top = Math.min(rect.top, other.top);
      rect.bottom = Math.max(rect.bottom, other.bottom);
      return rect;
   }

   //计算两点之间的距离
   public static float distance(float x1, float y1, float x2, float y2) {
      double v_x=x1-x2;
      double v_y=y1-y2;
      return (float)Math.sqrt(v_x*v_x+v_y*v_y);
   }

   public static float distanceBetween(Point p1, Point p2) {
      return distance((float)p1.x, (float)p1.y, (float)p2.x, (float)p2.y);
   }

   public static float pointerDistance(MotionEvent event) {
      float result = 0.0F;
      if (event != null && event.getPointerCount() > 1) {
         // Returns 0 for a null event or a single pointer. For example, pointers at (0,0) and
         // (3,4) give 5.
         double dx = (double)(event.getX(0) - event.getX(1));
         double dy = (double)(event.getY(0) - event.getY(1));
         result = (float)Math.sqrt(dx * dx + dy * dy);
      }

      return result;
   }

   public static int dpToPx(Context context, int dp) {
      if (context != null) {
         float density = context.getResources().getDisplayMetrics().density;
         // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 1.5 gives
         // 15. A null context returns the dp value unconverted.
         dp = (int)((float)dp * density + 0.5D);
         return dp;
      } else {
         return dp;
      }
   }

   public static int readExifRotation(String path) {
      int degrees = 0;

      try {
         ExifInterface exif = new ExifInterface(path);
         // Only the EXIF orientations 3, 6 and 8 map to a clockwise turn, of 180, 90 and 270
         // degrees respectively. Flipped or missing orientations give 0, and so does a file that
         // throws IOException.
         int orientation = exif.getAttributeInt("Orientation", 1);
         switch(orientation) {
         case 3:
            degrees = 180;
            break;
         case 6:
            degrees = 90;
            break;
         case 8:
            degrees = 270;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return degrees;
   }

   public static Bitmap rotateByExif(String path, Bitmap bitmap) {
      int rotationDegree = readExifRotation(path);
      if (rotationDegree != 0) {
         Matrix matrix = new Matrix();
         matrix.postRotate((float)rotationDegree);
         // Creates a rotated copy, so a 400x300 bitmap turned 90 degrees becomes 300x400. With no
         // rotation, the same bitmap is returned.
         Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
         if (rotated != null) {
            bitmap = rotated;
         }
      }

      return bitmap;
   }


   /**
    * Each coordinate is truncated toward zero after scaling, so 7 times 0.5 gives 3.
    */
   public static Rect scaleRect(Rect rect, float xScale, float yScale) {
      rect.left = (int)((float)rect.left * xScale);
      rect.right = (int)((float)rect.right * xScale);
      rect.top = (int)((float)rect.top * yScale);
      rect.bottom = (int)((float)rect.bottom * yScale);
      return rect;
   }

   // Extends rect1 so that it covers the top-left corner of rect2
   public static Rect alignRect(Rect rect1, Rect rect2) {
      rect1.left = Math.min(rect1.left, rect2.left);
      // Right and bottom grow to rect2's left and top, not to its right and bottom. For example,
      // (0,0,10,10) with rect2 (50,80,60,90) becomes (0,0,50,80).
      rect1.right = Math.max(rect1.right, rect2.left);
      rect1.top = Math.min(rect1.top, rect2.top);
      rect1.bottom = Math.max(rect1.bottom, rect2.top);
      return rect1;
   }

   public static PieceModel getPieceModel(int pieceCount) {
      // Counts 1 and 2 both map to the two-piece model, and counts 3 to 5 each map to their own
      // model. Any other count gives null.
      return pieceCount != 2 && pieceCount != 1 ? (pieceCount == 3 ? PieceModel.PIECE_MODLE_THREE : (pieceCount == 4 ? PieceModel.PIECE_MODLE_FOUR : (pieceCount == 5 ? PieceModel.PIECE_MODLE_FIVE : null))) : PieceModel.PIECE_MODLE_TWO;
   }

   /**
    * New rects for a template piece's vertices (PieceMove), so scaling a shape leaves the loaded
    * template as it is.
    */
   public static List<Rect> toRects(List moves) {
      // Each element must be a PieceMove, or the cast throws ClassCastException.
      List<Rect> rects = new ArrayList<Rect>();
      for (Object move : moves) {
         rects.add(((PieceMove) move).toRect());
      }
      return rects;
   }
}
