/*
 * Shows one puzzle piece: a background bitmap is clipped to a rounded outline built from the
 * piece's rectangles, and callers can pan and zoom the bitmap beneath that outline. setPuzzle or
 * setPuzzleOptionalRefresh must run first, since onMeasure, drawing and every transform read the
 * canvas size, rectangles and matrices it sets up. Outline points flow from computeBorderPoints
 * through buildSmoothPath into borderPath, which is both the clip mask and the highlight stroke.
 * drawMatrix is the live transform; savedMatrix is the snapshot scaleAt zooms from. setPiece must
 * precede setBorder, setRoundCorner and setPuzzleBackground, which feed the bound PieceShape.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PuzzleView extends View
{
    private static ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Gates drawPieceImage: translate clears it when a move is rejected, leaving the piece blank,
	 * and an accepted move or setPuzzleOptionalRefresh sets it again.
	 */
	private boolean shouldDraw = true;
	private Rect canvasRect;
	private Point canvasSize;
	/**
	 * The piece's area in the parent's coordinates; its top-left is subtracted from rectangles,
	 * touch points and zoom pivots to make them local to this view.
	 */
	private Rect realRect;
	/**
	 * Top-left of each entry of pieceRects relative to realRect, in the same order and with the
	 * same size as pieceRects.
	 */
	private List<Point> relativePoints;
	private List<Rect> pieceRects;
	public Bitmap resultBitmap;
	private Bitmap puzzleBackground;
	private Paint paint;
	private PieceShape bindPiece;
	private Path borderPath;
	/**
	 * Corner size for buildSmoothPath; 65% of it is cut back from each end of every edge.
	 */
	private int roundCorner;
	/**
	 * Percentage of each rectangle's width and height that computeBorderPoints adds to its outline
	 * point.
	 */
	private int borderWidth = 0;
	private boolean highLightBorder;   
	/**
	 * Replaced on each outline build; holds the shifted rectangles with only left and top filled,
	 * and is what setBorder and setRoundCorner hand to the bound piece.
	 */
	private List<Rect> currentRect;
    /**
     * Zoom last passed to scaleAt, applied on top of savedMatrix; resetZoom sets it back to 1.
     */
    private float scaleFactor;
    private float pivotX;
    private float pivotY;
    private float fitScale;
    /**
     * Fill scale from initMatrix and the floor resetZoom enforces.
     */
    private float minScale;
    private Matrix baseMatrix;
    private Matrix drawMatrix ;
    /**
     * Snapshot that each scaleAt starts from; translate, limitTranslation and resetZoom refresh
     * it.
     */
    private Matrix savedMatrix;
    private Paint clearPaint;
    private Point lastDownLocation;
    /**
     * Integer translation set to the centring shift in initMatrix and advanced by each accepted
     * translate.
     */
    private Point offset;

	public PuzzleView(Context context){
		this(context, null);
	}
	
	public PuzzleView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public PuzzleView(Context context, AttributeSet attrs, int theme){
        super(context, attrs, theme);
        init();
	}
	private void init()
    {
        paint = new Paint();
        offset = new Point();
        canvasRect = new Rect();
        scaleFactor = 1f;
        pivotX = 0f;
        pivotY = 0f;
    }
    
    /**
     * Allows 30 px of slack: with a 300x300 canvas and a 400 px wide image at scale 1, a
     * translation of -50 puts the right edge at 350 and passes, while a left translation above 30
     * or a right edge below 270 fails. translate calls this before applying its delta, so it
     * judges the current position.
     */
    private boolean isOutOfBounds() {
        float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);

        float xLeft = matrixValues[Matrix.MTRANS_X];
        float yTop = matrixValues[Matrix.MTRANS_Y];
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        
        float width = puzzleBackground.getWidth() * scaleX;
        float height = puzzleBackground.getHeight() * scaleY;

        boolean isLeftOutOfBounds = matrixValues[Matrix.MTRANS_X] > 30 || matrixValues[Matrix.MTRANS_Y] > 30;
        boolean isRightOutOfBounds = xLeft + width < (canvasSize.x - 30) || yTop + height < (canvasSize.y - 30);

        return isLeftOutOfBounds || isRightOutOfBounds;
    }
	
    private Path buildBorderPath()
    {
        return buildSmoothPath(computeBorderPoints());
    }
    private void drawPieceImage(Canvas canvas)
    {
        canvas.drawColor(Color.TRANSPARENT);
        
        // When false the piece image is skipped entirely.
        if (shouldDraw)
        {
        	paint.setAntiAlias(true);
        
            // A fresh result bitmap and mask bitmap at canvas size are allocated on every draw;
            // resultBitmap keeps the last result for callers.
            resultBitmap = Bitmap.createBitmap(canvasSize.x, canvasSize.y, Bitmap.Config.ARGB_8888);
            Canvas srcCanvas = new Canvas(resultBitmap);
           
	        Bitmap maskBitmap = Bitmap.createBitmap(canvasSize.x, canvasSize.y, Bitmap.Config.ARGB_8888);
	        Canvas maskCanvas = new Canvas(maskBitmap);
	        maskCanvas.drawColor(Color.TRANSPARENT);
	        
	        Paint maskPaint = new Paint();
	        maskPaint.setAntiAlias(true);
	        maskPaint.setStyle(Paint.Style.FILL);
	        maskPaint.setColor(Color.WHITE);
	        // The outline filled white marks the pixels that may keep image content.
	        maskCanvas.drawPath(borderPath, maskPaint);
	        
	        Paint resultPaint = new Paint();
	        resultPaint.setAntiAlias(true);
	        srcCanvas.drawBitmap(maskBitmap, 0, 0, resultPaint);
	        
	        // SRC_IN keeps source pixels only where the mask already drawn has alpha, so the
	        // background shows only inside the outline.
	        resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        
	        srcCanvas.save();
	        // Only the background is drawn under drawMatrix; the mask was drawn before, so the
	        // outline stays fixed while the image pans and zooms.
	        srcCanvas.concat(drawMatrix); //apply the matrix to the image

	        srcCanvas.drawBitmap(puzzleBackground, 0, 0, resultPaint);
	        srcCanvas.restore();
	        
	        Paint finalPaint = new Paint();
	        canvas.drawBitmap(resultBitmap, 0, 0, finalPaint);
        }
    }
    /**
     * Returns one point per piece rectangle, its relative top-left shifted by borderWidth percent
     * of the rectangle's size, and as a side effect replaces currentRect; relativePoints must line
     * up index for index with pieceRects. Example: relative point (40, 20) on a 200x100 rectangle
     * with borderWidth 5 gives shifts of 10 and 5, so (50, 25).
     */
    private List<Point> computeBorderPoints()
    {
        List<Point> points = new ArrayList<Point>();
        currentRect = new ArrayList<Rect>();
        
        for (int i = 0; i < pieceRects.size(); i++)
        {
            Rect rect = pieceRects.get(i);

            Point topLeft = new Point(rect.left, rect.top);
            Point bottomRight = new Point(rect.right, rect.bottom);

            int width = bottomRight.x - topLeft.x;
            int height = bottomRight.y - topLeft.y;

            float correctX = (borderWidth / 100f) * width;
            float correctY = (borderWidth / 100f) * height;

            Point relativePoint = relativePoints.get(i);
            Point correctedPoint = new Point((int)(relativePoint.x + correctX), (int)(relativePoint.y + correctY));

            Rect correctedRect = new Rect();
            correctedRect.left = (int) (pieceRects.get(i).left + correctX);
            correctedRect.top = (int) (pieceRects.get(i).top + correctY);
            currentRect.add(correctedRect);
            points.add(correctedPoint);
        }
        return points;
    }
    
    /**
     * Centres the background in fill mode and discards any pan or zoom; needs canvasSize and
     * puzzleBackground set. Example: a 300x200 canvas and a 600x600 bitmap give ratios 0.5 and
     * 0.333, so scale 0.5; the scaled image is 300x300, leaving offset.x 0 and offset.y
     * -(300-200)/2 = -50.
     */
    private void initMatrix() {
    	
    	offset.x = 0;
    	offset.y = 0;
    	
        // Scale so that at least one dimension fits in the area (fill mode)
        float widthRatio = (float) canvasSize.x / puzzleBackground.getWidth();
        float heightRatio = (float) canvasSize.y / puzzleBackground.getHeight();
        // max picks the larger ratio, so the image covers the canvas on both axes and overflows on
        // at most one.
        fitScale = Math.max(widthRatio, heightRatio);
        minScale = fitScale;
        float scaledWidth = puzzleBackground.getWidth() * fitScale;
        float scaledHeight = puzzleBackground.getHeight() * fitScale;

        if (scaledWidth > canvasSize.x) {
            offset.x = -(int) ((scaledWidth - canvasSize.x) / 2f);
        }
        if (scaledHeight > canvasSize.y) {
            offset.y = -(int) ((scaledHeight - canvasSize.y) / 2f);
        }

        baseMatrix = new Matrix();
        // The pivot at (1, 1) shifts the translation slightly off zero by (1 - scale) on each
        // axis. The offset computed above centres the scaled image in the area.
        baseMatrix.postScale(minScale, minScale, 1f, 1f);
        baseMatrix.postTranslate(offset.x, offset.y);
        drawMatrix = new Matrix(baseMatrix);
        savedMatrix = new Matrix(baseMatrix); // Initialize both together
        
        float[] values = new float[9];
        drawMatrix.getValues(values);
    }

    /**
     * Strokes the same borderPath used as the mask, 3 dp wide, over the piece image; the shared
     * paint is left in stroke style.
     */
    private void drawHighLightBorder(Canvas canvas)
    {
        if (highLightBorder)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(PuzzleUtils.dpToPx(getContext(), 3));
            paint.setColor(Color.argb(255, 253, 23, 157));
            canvas.drawPath(borderPath, paint);
        }
    }
    /**
     * For each edge p[i] to p[i+1] it records a cut point at rate and at 1-rate along the edge
     * plus the corner p[i+1], where rate is 0.65*roundCorner over the edge length, capped at 0.5.
     * Example: roundCorner 20 and edge (0,0) to (100,0) give rate 0.13 and points (13,0), (87,0),
     * (100,0). The input list is extended with its first point and must not be empty.
     */
    @SuppressWarnings("unused")
    private Path buildSmoothPath(List<Point> outerPoints)
    {
        outerPoints.add(outerPoints.get(0));
        List<Point> allPoints = new ArrayList<Point>();
        
        float size = roundCorner * 0.65f;
        for (int i = 0, count = outerPoints.size(); i < count - 1; i++)
        {
            Point point1 = outerPoints.get(i);
            Point point2 = outerPoints.get(i + 1);
            float distance = PuzzleUtils.distanceBetween(point1, point2);
            // roundCorner 0 makes rate 0, putting the cut points on the corners and keeping them
            // sharp; an edge shorter than the cut length caps at 0.5, so both cut points meet at
            // its midpoint.
            float rate = size / distance;
            rate = rate >= 0.5 ? 0.5f : rate;
            Point interpolatePoint = interpolate(point1, point2, rate);
            Point point = interpolate(point1, point2, 1 - rate);
            allPoints.add(interpolatePoint);
            allPoints.add(point);
            allPoints.add(point2);
        }
        
        // Per edge, the straight stretch between its two cut points; only its end is used below.
        List<PointPair> linePairs = new ArrayList<PointPair>();
        Path path = new Path();
        for (int i = 0, count = allPoints.size(); i < count - 1; i += 3)
        {
            Point point1 = allPoints.get(i);
            Point point2 = allPoints.get(i + 1);
            PointPair pair = new PointPair(point1, point2);
            linePairs.add(pair);
        }

        List<PointTriple> triples = new ArrayList<PointTriple>();

        // Appending the first cut point lets the last corner triple wrap around to the start.
        List<Point> mpointsNew = new ArrayList<Point>(allPoints);
        mpointsNew.add(allPoints.get(0));
            
        // Each triple is (end cut of edge i, corner, start cut of edge i+1); the cubic runs from
        // the current point with the corner as second control point and lands on the next edge.
        for (int i = 1, count = mpointsNew.size(); i < count - 2; i += 3)
        {
            Point point0 = mpointsNew.get(i);
            Point point1 = mpointsNew.get(i + 1);
            Point point2 = mpointsNew.get(i + 2);
            PointTriple triple = new PointTriple(point0, point1, point2);
            triples.add(triple);
        }
        
        
        // The path starts at the end cut of the first edge; after the last corner curve lands on
        // the first edge's start cut, close draws that edge's straight stretch.
        PointTriple start = triples.get(0);
        path.moveTo(start.first.x, start.first.y);
        
        for (int i = 0, count = linePairs.size(); i < count; i++)
        {
            PointPair pair = linePairs.get(i);
            if (i != 0)
            {
                // From the second edge on, the straight stretch up to its end cut is drawn before
                // rounding the next corner.
                addLine(path, pair.end);
            }
            PointTriple triple = triples.get(i);
            addCurve(path, triple.first, triple.second, triple.third);
        }
        
        path.close();
        
        return path;
    }
    /**
     * Shifts each rectangle's top-left by minus canvasOffset; a left of 140 with an offset x of
     * 100 gives x 40.
     */
    private List<Point> toRelativePoints(List<Rect> pieceRects, Point canvasOffset)
    {
        List<Point> pointList = new ArrayList<Point>();
        for (int i = 0; i < pieceRects.size(); i++)
        {
            Rect pieceRect = pieceRects.get(i);
            pointList.add(new Point(pieceRect.left - canvasOffset.x, pieceRect.top - canvasOffset.y));
        }
        return pointList;
    }
    
    private void addLine(Path path, Point point)
    {
        path.lineTo(point.x, point.y);
    }
    
    private void addCurve(Path path, Point point1, Point point2, Point point3)
    {
        path.cubicTo(point1.x, point1.y, point2.x, point2.y, point3.x, point3.y);
    }

    public PieceShape getBindPiece()
    {
        return bindPiece;
    }

    /**
     * Created on first request and reused; CLEAR mode erases whatever it draws over.
     */
    public Paint getClearPaint()
    {
        if (clearPaint == null) {
            clearPaint = new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return clearPaint;
    }
    
    public List<Rect> getCurrentRect() 
    {
		return currentRect;
	}
    
    public Point getLastDownLocation()
    {
        return lastDownLocation;
    }
    
    public Bitmap getPuzzBackgroud()
    {
        return puzzleBackground == null ? null : puzzleBackground;
    }
    
    public Rect getRealRect()
    {
        return realRect == null ? null : realRect;
    }
    
    public void refresh()
    {
        invalidate();
    }
	
    /**
     * Commits a zoom: fitScale becomes fitScale*scaleFactor, floored at minScale. If the live
     * scale fell below minScale, pan and zoom both revert to baseMatrix; for example, minScale 0.5
     * and scaleAt(0.8) from a saved 0.5 gives 0.4, so the base matrix returns. savedMatrix then
     * takes the result, so the next scaleAt starts here.
     */
    public void resetZoom()
    {
        fitScale = fitScale * scaleFactor < minScale ? minScale : fitScale * scaleFactor;
        scaleFactor = 1f;

        // Fall back to the base matrix when scaled below the fit level
        float[] matrixVals = new float[9];
        drawMatrix.getValues(matrixVals);
        if (matrixVals[Matrix.MSCALE_X] < minScale) {
            drawMatrix = new Matrix(baseMatrix);
        }

        savedMatrix = new Matrix(drawMatrix);
        refresh();
    }

	@Override
	protected void onDraw(Canvas canvas) 
    {
		super.onDraw(canvas);
		drawContent(canvas);
	}

    /**
     * Ignores the parent's specs and always measures to canvasSize, which must be set through
     * setPuzzle before the first layout pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(canvasSize.x, canvasSize.y);
    }

    public boolean isHighLightBorder()
    {
        return highLightBorder;
    }
    
	/**
	 * borderPath must be rebuilt before getCurrentRect is read, because building it refreshes
	 * currentRect; bindPiece must already be set.
	 */
	public void setBorder(int width)
    {
	    borderWidth = width;
	    borderPath = buildBorderPath();
	    bindPiece.buildPaths(getCurrentRect());
	}
	
	@SuppressWarnings("unused")
    public void setHighLightBorder(boolean border)
    {
	    highLightBorder = border;
        refresh();
	}
	
	public void setPiece(PieceShape piece)
    {
	    bindPiece = piece;
	}

	@SuppressWarnings("unused")
    public void setRoundCorner(int corner)
    {
	    roundCorner = corner;
	    borderPath = buildBorderPath();
	    bindPiece.buildPaths(getCurrentRect());
	}
    /**
     * Moves the background by (dx, dy) and returns null when the move is applied. When force is
     * true, or checkBound is true and the image is out of bounds, it returns the proposed offset
     * and leaves position unchanged. A rejected move also clears shouldDraw and the highlight,
     * hiding the piece until a later move is accepted.
     */
    public Point translate(int dx, int dy, boolean force, boolean checkBound, MotionEvent event)
    {
        int newX = offset.x + dx;
        int newY =  offset.y+ dy;
        Point passPoint = new Point();
        passPoint.x = newX;
        passPoint.y = newY;
        
        if ((isOutOfBounds() && checkBound) || force) {
            shouldDraw = false;
            highLightBorder = false;
            refresh();

        } else {

            shouldDraw = true;
            highLightBorder = true;
        	offset.x = newX;
    		offset.y = newY;

            drawMatrix.postTranslate(dx, dy);
            // Keeping savedMatrix in step means a later scaleAt zooms from the moved position.
            savedMatrix = new Matrix(drawMatrix); // Save after move
            refresh();

            passPoint = null;
        }

        return passPoint;
    }
	
    /**
     * Linear blend rounded to whole pixels; rate 0 gives point1 and rate 1 gives point2.
     */
    public Point interpolate(Point point1, Point point2, double rate) {
        int x = (int) Math.round(point1.x * (1.0 - rate) + point2.x * rate);
        int y = (int) Math.round(point1.y * (1.0 - rate) + point2.y * rate);
        return new Point(x, y);
    }
    
    /**
     * Snaps the image so it covers the canvas: positive translations go to 0, and a right or
     * bottom edge inside the canvas is pulled out to it. Example: canvas width 300, scaled width
     * 400 and translation -150 leave the right edge at 250, so the translation becomes -100. The
     * edge checks use the translation read before the first clamp.
     */
    public void limitTranslation() {
        float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);

        float xLeft = matrixValues[Matrix.MTRANS_X];
        float yTop = matrixValues[Matrix.MTRANS_Y];
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];

        if (matrixValues[Matrix.MTRANS_X] > 0) {
            matrixValues[Matrix.MTRANS_X] = 0;
        }
        if (matrixValues[Matrix.MTRANS_Y] > 0) {
            matrixValues[Matrix.MTRANS_Y] = 0;
        }
        
        float width = puzzleBackground.getWidth() * scaleX;
        float height = puzzleBackground.getHeight() * scaleY;
        
        if (xLeft + width < canvasSize.x) {

            matrixValues[Matrix.MTRANS_X] = canvasSize.x - width;
        }

        if (yTop + height < canvasSize.y) {
            matrixValues[Matrix.MTRANS_Y] = canvasSize.y - height;
        }

        drawMatrix.setValues(matrixValues);
        savedMatrix = new Matrix(drawMatrix); // Save after limiting translation
        refresh();
    }
	/**
	 * Zoom is absolute relative to savedMatrix: from a saved scale of 0.5, scaleAt(2, ...) gives
	 * 1.0 however many times it is called. x and y are shifted by realRect's top-left to become
	 * view-local pivots. The result is not kept as the base for later zooms until resetZoom,
	 * translate or limitTranslation updates savedMatrix.
	 */
	public void scaleAt(float zoom, float x, float y)
    {
        scaleFactor = zoom;
        pivotX = x - realRect.left;
        pivotY = y - realRect.top;

        // Scale from saved matrix (to avoid accumulative zoom)
        drawMatrix = new Matrix(savedMatrix);
        drawMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
        refresh();
    }
    
    /**
     * A null bitmap is ignored; otherwise the bound piece gets the bitmap too, and any pan or zoom
     * is reset through initMatrix, which needs canvasSize already set.
     */
    public void setPuzzleBackground(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            puzzleBackground = bitmap;
            bindPiece.bitmap = bitmap;
            initMatrix();
            invalidate();
        }
    }

    public void setPuzzle(Bitmap bitmap, List<Rect> rects, Point canvasSize, Rect realRect)
    {
        setPuzzleOptionalRefresh(bitmap, rects, canvasSize, realRect, true);
    }
    
    /**
     * Order matters: buildBorderPath needs relativePoints and pieceRects, and initMatrix needs
     * puzzleBackground and canvasSize. The bound piece's paths are not rebuilt here.
     */
    public void setPuzzleOptionalRefresh(Bitmap bitmap, List<Rect> rects, Point canvasSize, Rect realRect, boolean isNeedRefresh)
    {
        shouldDraw = true;
        relativePoints = toRelativePoints(rects, new Point(realRect.left, realRect.top));
        pieceRects = rects;
        puzzleBackground = bitmap;
        this.canvasSize = canvasSize;
        this.realRect = realRect;
        canvasRect.left = 0;
        canvasRect.top = 0;
        canvasRect.right = canvasSize.x;
        canvasRect.bottom = canvasSize.y;
        borderPath = buildBorderPath();
        initMatrix();
        if (isNeedRefresh)
        {
            refresh();
        }
    }
    
    protected void drawContent(Canvas canvas)
    {
        // Clears no flags and forces anti-aliasing and bitmap filtering on every paint used on
        // this canvas; the border is then drawn after the image so it sits on top.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        drawPieceImage(canvas);
        drawHighLightBorder(canvas);
    }

	/**
	 * Stores the touch point after subtracting realRect's top-left, the same shift scaleAt applies
	 * to its pivot.
	 */
	public void recordDownLocation(MotionEvent event) 
	{
		int downX = (int) (event.getX() - realRect.left);
		int downY = (int) (event.getY() - realRect.top);
		lastDownLocation = new Point(downX, downY);
		
	}
}
