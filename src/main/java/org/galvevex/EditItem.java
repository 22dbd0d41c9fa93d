package org.galvevex;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One sticker on the photo, placed by its matrix in the sticker view's coordinates.
 */
public abstract class EditItem {
    protected final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the item at its own size from (0, 0); the canvas is already transformed by the matrix.
     */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }
}
