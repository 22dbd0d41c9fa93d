/*
 * Builds a collage piece's geometry from a list of rects, using each rect's top-left corner as a
 * vertex of the outline. It closes a path through those corners, derives a hit-test region from
 * that path, and keeps the bounding box as origin and size. rescale multiplies every coordinate
 * and rebuilds the paths. getRegion returns customRegion when it is set, and the computed region
 * otherwise.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PieceShape {
   public Region customRegion;
   public Region pathRegion;
   public Bitmap bitmap;
   public Path maskPath;
   public List<Rect> rects;
   public int index;
   public Rect bounds;
   public Point origin;
   public Point size;
   public Path outlinePath;
   public Path scaledPath;
   public List<Point> vertices;
   private String label;

   public PieceShape(Bitmap bitmap, List<Rect> rects, String label) {
      this.bitmap = bitmap;
      // The bounds start as a copy of the whole first rect and then grow to cover every rect's
      // top-left corner. The right and bottom edges of the other rects play no part. For example,
      // a first rect (0,0,10,10) with further corners at (100,0) and (50,80) gives bounds
      // (0,0,100,80). An empty list fails in get(0).
      this.bounds = this.boundsOf(rects, 1.0F, 1.0F);
      // The list is kept by reference, and rescale later changes these Rect objects in place.
      this.rects = rects;
      this.size = new Point(this.bounds.right - this.bounds.left, this.bounds.bottom - this.bounds.top);
      this.origin = new Point(this.bounds.left, this.bounds.top);
      this.label = label;
      this.buildPaths(this.rects);
   }

   private Rect boundsOf(List<Rect> rects, float xScale, float yScale) {
      Rect firstRect = new Rect(rects.get(0));
      Iterator iterator = rects.iterator();

      while(iterator.hasNext()) {
         Rect currentRect = (Rect)iterator.next();
         PuzzleUtils.alignRect(firstRect, currentRect);
      }

      PuzzleUtils.scaleRect(firstRect, xScale, yScale);
      return firstRect;
   }

   //缩放矩形片段
   private List<Rect> scaleRects(List<Rect> rectList, float xScale, float yScale) {
      // Scales each rect in place and returns a new list holding the same objects. Coordinates are
      // truncated toward zero, so a left of 15 scaled by 0.5 becomes 7.
      if (rectList == null) {
         return null;
      } else {
         ArrayList scaled = new ArrayList();

         for(int position = 0; position < rectList.size(); ++position) {
            Rect rect = rectList.get(position);
            rect.left = (int)((float)rect.left * xScale);
            rect.right = (int)((float)rect.right * xScale);
            rect.top = (int)((float)rect.top * yScale);
            rect.bottom = (int)((float)rect.bottom * yScale);
            scaled.add(rect);
         }

         return scaled;
      }
   }

   public String getLabel() {
      return this.label;
   }

   public int getIndex() {
      return this.index;
   }

   public Region getRegion() {
      return this.customRegion != null ? this.customRegion : this.pathRegion;
   }

   /**
    * Origin and size are derived again from the scaled bounds. For example, bounds (0,0,100,80)
    * scaled by 2 and 0.5 give origin (0,0) and size (200,40).
    */
   public void rescale(float xScale, float yScale) {
      this.rects = this.scaleRects(this.rects, xScale, yScale);
      this.bounds = PuzzleUtils.scaleRect(this.bounds, xScale, yScale);
      this.origin = new Point(this.bounds.left, this.bounds.top);
      this.size = new Point(this.bounds.right - this.bounds.left, this.bounds.bottom - this.bounds.top);
      this.buildPaths(this.rects);
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   /**
    * Both paths receive the same points: each rect's top-left corner in list order, closed back to
    * the first. The region is built from the path, clipped to a Region covering the path's
    * truncated bounds.
    */
   public void buildPaths(List<Rect> rectList) {
      this.vertices = new ArrayList();
      this.outlinePath = new Path();
      this.scaledPath = new Path();

      for(int position = 0; position < rectList.size(); ++position) {
         Rect rect = rectList.get(position);
         Point corner = new Point(rect.left, rect.top);
         Point vertex = new Point(corner.x, corner.y);
         this.vertices.add(vertex);
      }

      for(int position = 0; position < rectList.size(); ++position) {
         Rect rect = rectList.get(position);
         Point corner = new Point(rect.left, rect.top);
         Point vertex = this.vertices.get(position);
         if (position == 0) {
            this.outlinePath.moveTo((float)corner.x, (float)corner.y);
            this.scaledPath.moveTo((float)vertex.x, (float)vertex.y);
         } else {
            this.outlinePath.lineTo((float)corner.x, (float)corner.y);
            this.scaledPath.lineTo((float)vertex.x, (float)vertex.y);
         }
      }

      this.outlinePath.close();
      this.scaledPath.close();
      RectF pathBounds = new RectF();
      this.scaledPath.computeBounds(pathBounds, true);
      this.pathRegion = new Region();
      this.pathRegion.setPath(this.scaledPath, new Region((int)pathBounds.left, (int)pathBounds.top, (int)pathBounds.right, (int)pathBounds.bottom));
   }
}
