/*
 * View that fills itself with one color and takes a fixed size, both from the ResultStruct passed
 * to setSize. setSize turns the items into a Rect for the width and height and keeps the data
 * object as the color source. It then invalidates the view, so setSize must run before the view is
 * measured or drawn.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ColorView extends View implements SizeAware {
    private Point size;
    private ClientConfig colorSource;

    public ColorView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = colorSource.getPages();
        canvas.drawColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent's measure spec allowed with the stored width and height.
        this.setMeasuredDimension(size.x, size.y);
    }

    @Override
    public void setSize(ResultStruct result) {
        Rect r = RectUtil.toRect(result.getItems());
        this.size = new Point(r.width(), r.height());
        this.colorSource = result.getData();
        this.invalidate();
    }
}
