package org.galvevex;

import android.graphics.Point;

/**
 * Two points of a line, from start to end.
 */
public class PointPair {
    public Point start;
    public Point end;

    public PointPair(Point start, Point end) {
        this.start = start;
        this.end = end;
    }
}
