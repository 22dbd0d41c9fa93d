/*
 * Holds a path saved at a given rotation with its pivot, fill and kind, and yields that path for
 * another angle; getMatrix returns the constructor's matrix whatever angle it is given.
 */
package org.galvevex;

import android.graphics.Matrix;
import android.graphics.Path;

public class RotatedPath implements PathShape {
    int rotation;
    float pivotX;
    float pivotY;
    Path path;
    Matrix matrix;
    float radius;
    PaintFill fill;
    PathMode mode;
    PathKind kind;

    public RotatedPath() {
        this.matrix = new Matrix();
        this.rotation = 0;
    }

    static RotatedPath create(PathMode mode, PathKind type, float radius, PaintFill fill, Path path, int rotation, float pivotX, float pivotY) {
        RotatedPath result = new RotatedPath();
        result.mode = mode;
        result.kind = type;
        result.radius = radius;
        result.fill = fill;
        result.path = path;
        result.rotation = rotation;
        result.pivotX = pivotX;
        result.pivotY = pivotY;
        return result;
    }

    public Matrix getMatrix(int degrees) {
        if (this.matrix == null) {
            return null;
        }
        return this.matrix;
    }

    /**
     * An equal angle returns the stored path itself, not a copy. Otherwise a copy is rotated about
     * the pivot, swapped when the stored rotation is 90 or 270, and quarter turns are also
     * shifted: with rotation 0 and pivot (100, 50), asking for 90 rotates about (100, 50) then
     * shifts by (-50, 50), taking point (0, 0) to (100, 0).
     */
    public Path getRotatedPath(int degrees) {
        int diff = degrees - this.rotation;
        if (diff == 0) {
            return this.path;
        } else {
            Path rotatedPath = new Path(this.path);
            Matrix matrix = new Matrix();
            float pivotXAdj;
            float pivotYAdj;
            if (this.rotation == 90 || this.rotation == 270) {
                pivotXAdj = this.pivotY;
                pivotYAdj = this.pivotX;
            } else {
                pivotXAdj = this.pivotX;
                pivotYAdj = this.pivotY;
            }

            matrix.setRotate(diff, pivotXAdj, pivotYAdj);
            if (Math.abs(diff) == 90 || Math.abs(diff) == 270) {
                matrix.postTranslate(pivotYAdj - pivotXAdj, -(pivotYAdj - pivotXAdj));
            }

            rotatedPath.transform(matrix);
            return rotatedPath;
        }
    }
}
