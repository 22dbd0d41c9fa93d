/*
 * Animates a check-mark stroke that grows one pixel per frame. onDraw re-schedules itself every 10
 * ms and waits ten frames. It then extends a down-right segment up to a third of half the width,
 * and finally an up-right segment from that segment's end.
 */
package app.widget.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bcorn.cermera.bctor.R;

public class AnimatedLineView extends View {
	
	private int numberOfPoints = 0;
	
	private int pointsX1 = 0;
	
	private int pointsY1 = 0;
	
	private int pointsX2 = 0;
	
	private int pointsY2 = 0;

	public AnimatedLineView(Context context) {
		super(context);
	}
	
	public AnimatedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AnimatedLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		numberOfPoints++;
		int measuredWidth = this.getWidth();
		// Height is taken from the width too, so the shape depends only on width: at width 300,
		// the start is (90, 150), endPointLenght is 145 and the first segment grows to 48.
		int measuredHeight =  this.getWidth()/2;
		int startPointX = measuredHeight - measuredWidth/5;
		int startPointY = measuredHeight;
		int endPointLenght = measuredWidth/2 - 5;
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.d5));
		paint.setStrokeWidth(3);
		if(numberOfPoints >= 10) {
			if(pointsX1 < endPointLenght/3) {
				pointsX1 += 1;
				pointsY1 += 1;
			}
			canvas.drawLine(startPointX, startPointY, startPointX + pointsX1, startPointY + pointsY1, paint);
			
			// Runs once: the second segment starts at the first one's end, and pointsX1 steps past
			// the limit so this branch is not taken again.
			if(pointsX1 == endPointLenght/3) {
				pointsX2 = pointsX1;
				pointsY2 = pointsY1;
				pointsX1 += 1;
				pointsY1 += 1;
			}
			
			// The second segment keeps growing until pointsX2 passes endPointLenght, reaching 146
			// in the width-300 example.
			if(pointsX1 >= endPointLenght/3 && pointsX2 <= endPointLenght) {
				pointsX2 += 1;
				pointsY2 -= 1;
			}
			canvas.drawLine(startPointX + pointsX1 - 1, startPointY + pointsY1, startPointX + pointsX2, startPointY + pointsY2, paint);
		}
		
		// Keeps redrawing every 10 ms after the shape is complete, and the frame counter keeps
		// rising.
		postInvalidateDelayed(10);
	}
}
