package org.galvevex;

import android.graphics.Point;

/**
 * Three points of a curve: the first, the control point and the third.
 */
public class PointTriple {
    public Point first;
    public Point second;
    public Point third;

    public PointTriple(Point first, Point second, Point third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
