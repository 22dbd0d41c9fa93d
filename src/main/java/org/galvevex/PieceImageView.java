/*
 * Image view for one collage piece whose measured size is fixed by setBitmap, not by layout. The
 * bitmap is shown center-cropped into that size.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PieceImageView extends ScalableImageView {
   private Paint alphaPaint;
   private Bitmap bitmap;
   private Point size;

   public PieceImageView(Context context) {
      super(context);
      this.initPaint();
   }

   public PieceImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPaint();
   }

   public PieceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initPaint();
   }

   private void initPaint() {
      this.alphaPaint = new Paint();
      // An alpha of 50 out of 255 makes anything drawn with this paint about 20 percent opaque.
      this.alphaPaint.setAlpha(50);
   }

   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Replaces whatever the parent measured with the size from setBitmap, so setBitmap has to
      // run before the first measure pass.
      this.setMeasuredDimension(this.size.x, this.size.y);
   }

   public void setBitmap(Bitmap bitmap, Point size) {
      this.bitmap = bitmap;
      this.size = size;
      this.setImageBitmap(this.bitmap);
      // CENTER_CROP fills the view and crops the overflow. For example, a 200x100 bitmap in a
      // 100x100 view keeps scale 1 and loses 50 pixels on each side.
      this.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.invalidate();
   }
}
