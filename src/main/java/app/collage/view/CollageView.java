/*
 * Lays out a collage of photo pieces inside a square canvas sized from the screen, with one
 * PuzzleView per PieceShape placed at that shape's bounds. setPieces scales the shapes to the
 * canvas and then creates or rebinds the piece views. It also attaches a floating drag preview and
 * a reselect button after those views. Public static helpers expose the private touch steps and
 * state to other classes. onTouchEvent passes each event to a GestureDetector, forwards moves to
 * handleDrag and ends the gesture in finishTouch. A drag pans the touched piece, can switch to
 * exchange mode where a drop on another piece swaps their bitmaps, and a second finger on the same
 * piece pinch-zooms it.
 */
package app.collage.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.support.v4.view.MotionEventCompat;
import android.widget.ImageButton;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

import org.galvevex.BitmapCallback;
import org.galvevex.BitmapSnapshotTask;
import org.galvevex.IndexCallback;
import org.galvevex.PieceClickListener;
import org.galvevex.PieceGestureListener;
import org.galvevex.PieceImageView;
import org.galvevex.PieceShape;
import org.galvevex.PuzzleUtils;
import org.galvevex.PuzzleView;

/**
 * Collage
 */
public class CollageView extends ViewGroup {
	/**
	 * Shapes in the same order as pieceViews and as the first child indices; they supply layout
	 * bounds, hit-test regions and the bitmaps swapped in exchange mode.
	 */
	private List<PieceShape> pieces;
	
	private IndexCallback onReselectListener;
	
	private Point canvasBounds;
	
	/**
	 * Midpoint of the two pointers, captured when zoom starts; it stays fixed as the focus passed
	 * to scaleAt for the rest of the pinch.
	 */
	private Point pinchCenter;
	
	/**
	 * Piece views sit at child indices 0 to n-1, ahead of the preview and reselect button, so a
	 * piece index doubles as a child index in startTouch.
	 */
	private List<PuzzleView> pieceViews;
	
	private ImageButton reselectButton;
	
	private GestureDetector gestureDetector;
	
	/**
	 * Index of the piece whose reselect button was last shown; tapping that piece again hides the
	 * button instead of reopening it.
	 */
	private int selectedAnchor;
	
	/**
	 * Piece view under the current gesture, set in startTouch and cleared at the end of
	 * finishTouch.
	 */
	private PuzzleView currentView;
	
	/**
	 * Highlighted piece that setSelectedBitmap writes to; setPieces clears it.
	 */
	private PuzzleView selectedView;
	
	private Path clipPath;
	
	private int borderWidth;
	
	private int roundCorner;
	
	/**
	 * Floating copy of the dragged piece's bitmap, shown only in exchange mode.
	 */
	private PieceImageView dragPreview;
	
	/**
	 * Set through setDragging; onTouchEvent forwards ACTION_MOVE to handleDrag only while it is
	 * true, and clears it on up or cancel.
	 */
	private boolean dragging;
	
	private Paint borderPaint;
	
	/**
	 * Piece highlighted as the drop target during exchange mode.
	 */
	private PuzzleView lastHighlighted;
	
	private Rect dragBounds;
	
	private WindowManager windowManager;
	
	private WindowManager.LayoutParams windowParams;
	
	/**
	 * -1 means the gesture did not start on a piece.
	 */
	private int touchedIndex = -1;
	
	private int mode = 1;
	
	private static final int MODE_NONE = -1;
	
	private static final int MODE_DRAG = 1;
	
	private static final int MODE_EXCHANGE = 2;
	
	private static final int MODE_ZOOM = 3;
	
	private static final int MODE_SHOW_RESELECT_BTN = 4;
	
	/**
	 * Screen coordinates of the previous event; handleDrag takes its deltas from them and updates
	 * them after every move.
	 */
	private float lastRawX;
	
	private float lastRawY;
	
	private boolean reselectVisible;
	
	/**
	 * Pointer spacing when zoom starts; zoom scale is measured against it, and 0 disables scaling.
	 */
	private float startDistance;
	
	/**
	 * Side of the square canvas in pixels; onMeasure reports it for both dimensions, so it is 0
	 * until setPieces runs.
	 */
	private int canvasSize;
	
	public static IndexCallback getOnReselectListener(CollageView view) {
		return view.onReselectListener;
	}

	public static ImageButton getReselectButton(CollageView view) {
		return view.reselectButton;
	}

	public static int getCanvasSize(CollageView view) {
		return view.canvasSize;
	}

	public static boolean isDragging(CollageView view) {
		return view.dragging;
	}

	public CollageView(Context context) {
		super(context);
		init();
	}

	public CollageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CollageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		dragging = false;
		pieceViews = new ArrayList<PuzzleView>();
		initGestureDetector();
		initWindowParams();
	}
	
	private void initGestureDetector() {
		gestureDetector = new GestureDetector(getContext(), new PieceGestureListener(this));
	}
	
	/**
	 * Parameters for a top-left, wrap-content, non-focusable application window at (100, 100) with
	 * an RGBA surface.
	 */
	private void initWindowParams() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        
        windowParams = new WindowManager.LayoutParams();
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowParams.x = 100;
        windowParams.y = 100;
        windowParams.width = LayoutParams.WRAP_CONTENT;
        windowParams.height = LayoutParams.WRAP_CONTENT;
	}
	
	/**
	 * Outline from the origin around the canvasBounds corners, rebuilt on each setPieces.
	 */
	private Path createClipPath() {
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(0, canvasBounds.y);
		path.lineTo(canvasBounds.x, canvasBounds.y);
		path.lineTo(canvasBounds.x, 0);
		return path;
	}
	
	private Paint createBorderPaint() {
		Paint paint = new Paint();
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLUE);
		return paint;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pieces != null) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.RED);
			// Fills each shape's mask path in solid red; shapes without a mask are skipped.
			for (PieceShape shape : pieces) {
				if (shape.maskPath != null) {
					canvas.drawPath(shape.maskPath, paint);
				}
			}
		}
	}

	/**
	 * Places child i at the bounds of shape i and requires pieceViews to hold at least as many
	 * views as pieces; the preview and reselect button are positioned directly by layoutPreview
	 * and showReselectButton instead.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (pieces == null || pieces.size() <= 0) {
			return;
		}
		int n = pieces.size();
		for (int i = 0; i < n; ++i) {
			PuzzleView view = pieceViews.get(i);			
			Rect viewRect = pieces.get(i).bounds;
			view.layout(viewRect.left, viewRect.top, viewRect.right, viewRect.bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ignores the parent's measure specs and reports a canvasSize square.
		this.setMeasuredDimension(canvasSize, canvasSize);
	}

	/**
	 * A null listener is ignored, keeping the previous one.
	 */
	public void setOnReselectButtonClickListener(IndexCallback onClickListener) {
		if (onClickListener != null) {
			this.onReselectListener = onClickListener;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = MotionEventCompat.getActionMasked(event);
		gestureDetector.onTouchEvent(event);
	    switch (action) {	    
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// finishTouch resets mode, touched index and current view so the next gesture starts
			// clean.
			finishTouch(event);
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				handleDrag(event, dragging);
			}
			break;
		// A second finger starts a pinch zoom only when both pointers lie in the piece the gesture
		// began on, since with two pointers findTouchedIndex needs both in one region.
		case MotionEvent.ACTION_POINTER_DOWN:
			int ptIndex = findTouchedIndex(event);
			if (ptIndex == touchedIndex) {
				startDistance = PuzzleUtils.pointerDistance(event);
				mode = MODE_ZOOM;
				pinchCenter = PuzzleUtils.midpoint(event);
			}
			break;
		default:
			break;
	    }
	    // Returning true keeps this view receiving the rest of the gesture.
	    return true;
	}

	public static void moveTouchFor(CollageView view, MotionEvent event, boolean dragging) {
		view.handleDrag(event, dragging);
	}

	/**
	 * Returns the value it set.
	 */
	public static boolean setDragging(CollageView view, boolean dragging) {
		view.dragging = dragging;
		return dragging;
	}

	public static void showReselectButtonFor(CollageView view, MotionEvent event) {
		view.showReselectButton(event);
	}

	public static PuzzleView getSelectedView(CollageView view) {
		return view.selectedView;
	}
	
	/**
	 * Copies the first shape's bounds and folds every shape's bounds into it with
	 * PuzzleUtils.mergeRect; an empty list throws from get(0).
	 */
	private Rect computeBounds(List<PieceShape> shapes) {
		Rect bounds = new Rect(shapes.get(0).bounds);
		for (PieceShape shape : shapes) {
			PuzzleUtils.mergeRect(bounds, shape.bounds);
		}
		return bounds;
	}
	
	/**
	 * Rescales the given shapes in place and returns the same list.
	 */
	private List<PieceShape> scalePieces(List<PieceShape> shapes, float scaleX, float scaleY) {
		for (PieceShape shape : shapes) {
			shape.rescale(scaleX, scaleY);
		}
		return shapes;
	}
	
	public void setPieces(List<PieceShape> shapes, Point canvasBounds) {
		// compute the bounds
		Rect bounds = computeBounds(shapes);
		int maxSize = this.getContext().getResources().getDisplayMetrics().heightPixels;
		int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
		Context ctx = this.getContext();
		int offsetHeight = PuzzleUtils.dpToPx(ctx, 50);
		int offsetWidth = PuzzleUtils.dpToPx(ctx, 50);
		// The canvas side is the smaller of screen height and width, each less 50 dp; at 1080x1920
		// pixels and density 3 that is min(1770, 930) = 930.
		int canvasSize = Math.min(maxSize - offsetHeight, screenWidth - offsetWidth);
		this.canvasSize = (canvasSize);
		// Separate factors stretch the combined bounds to fill the square: bounds 600 wide and 400
		// high give scaleX 1.55 and scaleY 2.325, and zero-width bounds give an infinite factor.
		float scaleX = canvasSize * 1.0f / (bounds.width() * 1.0f);
		float scaleY = canvasSize * 1.0f / (bounds.height() * 1.0f);
		// When the piece count changes, the old views are dropped and new ones are inserted ahead of
		// the overlay children; otherwise the existing views are rebound in place, one per shape.
		if (pieceViews.size() != shapes.size()) {
			for (PuzzleView old : pieceViews) {
				removeView(old);
			}
			pieceViews.clear();
			pieces = scalePieces(shapes, scaleX, scaleY);
			this.canvasBounds = canvasBounds;
			for (int i = 0; i < pieces.size(); i++) {
				PuzzleView view = new PuzzleView(getContext());
				view.setPiece(pieces.get(i));
				view.getBindPiece().setIndex(i);
				view.setPuzzle(
						pieces.get(i).bitmap, 
						pieces.get(i).rects, 
						pieces.get(i).size, 
						pieces.get(i).bounds);
				
				view.setRoundCorner(roundCorner);
				pieceViews.add(view);
				// Inserting at index i keeps piece views ahead of overlay children attached by an
				// earlier call.
				addView(view, i);
			}
		} else {
			this.canvasBounds = canvasBounds;
			List<PieceShape> resizedPieces = scalePieces(shapes, scaleX, scaleY);
			for (int i = 0; i < pieceViews.size(); i++) {
				PieceShape shape = resizedPieces.get(i);
				View view = pieceViews.get(i);
				if (view instanceof PuzzleView) {
					PuzzleView puzzleView = (PuzzleView) view;
					puzzleView.setPiece(shape);
					puzzleView.getBindPiece().setIndex(i);
					// The refresh is held back until corner, highlight and border are also set,
					// then done once below.
					puzzleView.setPuzzleOptionalRefresh(shape.bitmap, shape.rects, shape.size, shape.bounds, false);
					puzzleView.setRoundCorner(roundCorner);
					puzzleView.setHighLightBorder(false);
					puzzleView.setBorder(borderWidth);
					puzzleView.refresh();
				}
			}
			pieces = resizedPieces;
			// No view is added here, so the new bounds need a layout pass of their own.
			requestLayout();
		}		
		// The overlay views are created once and reused; each is attached only if it has no
		// parent, which places it after the piece views.
		if (dragPreview == null) {
			dragPreview = new PieceImageView(getContext());
		}
		if (reselectButton == null) {
			reselectButton = new ImageButton(getContext());
			reselectButton.setBackgroundColor(Color.argb(255, 253, 23, 157));
			reselectButton.setImageResource(R.drawable.collage_reselect);
			reselectButton.setOnClickListener(new PieceClickListener(this));
		}
		if (reselectButton.getParent() == null) {
			addView(reselectButton);
		}
		if (dragPreview.getParent() == null) {
			addView(dragPreview);
		}
		dragPreview.setVisibility(GONE);
		reselectButton.setVisibility(GONE);
		clipPath = createClipPath();
		borderPaint = createBorderPaint();
		reselectVisible = false;
		selectedView = null;
	}
	
	/**
	 * Only while the reselect button shows, hides it, clears every piece highlight and requests a
	 * redraw; it then always starts a BitmapSnapshotTask for this view and the callback on a new
	 * thread.
	 */
	public void runInBackground(BitmapCallback callback) {		
		if (reselectButton != null && reselectButton.getVisibility() == View.VISIBLE) {
			reselectButton.setVisibility(View.GONE);
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) instanceof PuzzleView) {
					if (((PuzzleView) getChildAt(i)).isHighLightBorder()) {
						((PuzzleView) getChildAt(i)).setHighLightBorder(false);
					}					
				}
			}
			invalidate();
		}
		new Thread(new BitmapSnapshotTask(this, callback)).start();
	}
	
	/**
	 * Hit-tests the down event; on a piece it enters MODE_DRAG and has the piece view record the
	 * down position that handleDrag later uses to offset the preview.
	 */
	private void startTouch(MotionEvent event) {
		lastRawX = event.getRawX();
		lastRawY = event.getRawY();
		touchedIndex = findTouchedIndex(event);
		if (touchedIndex == -1) {
			mode = MODE_NONE;
		} else {
			mode = MODE_DRAG;
			currentView = (PuzzleView) getChildAt(touchedIndex);
			currentView.recordDownLocation(event);
		}
		dragBounds = new Rect();
		// Fills dragBounds with this view's visible rectangle in screen coordinates.
		getGlobalVisibleRect(dragBounds);				
	}
	
	/**
	 * Toggles the reselect button for a tap: tapping piece 2 shows the button centred on it and
	 * highlights it, tapping piece 2 again hides both, and tapping piece 3 while it shows moves it
	 * there. Outside MODE_DRAG the button is only hidden.
	 */
	private void showReselectButton(MotionEvent event) {
		if (mode != MODE_DRAG) {
			reselectButton.setVisibility(GONE);
		} else {
			// With this mode, finishTouch does no drag, zoom or exchange work for the tap.
			mode = MODE_SHOW_RESELECT_BTN;
			boolean selectedViewChanged = reselectVisible && (selectedAnchor != touchedIndex);
			if (reselectVisible && !selectedViewChanged) {
				reselectButton.setVisibility(GONE);
				if (selectedView != null) {
					selectedView.setHighLightBorder(false);
				}
				reselectVisible = false;
			} else {
				reselectButton.setVisibility(VISIBLE);
				reselectVisible = true;
				Rect reselectRect = new Rect();
				int btnSize = PuzzleUtils.dpToPx(getContext(), 48);
				// Centres the button in the piece's real rectangle: a 300-pixel-wide piece at left
				// 0 and a 144-pixel button give left 78.
				reselectRect.left = (currentView.getRealRect().left 
						+ (currentView.getRealRect().width() - btnSize) / 2);
				reselectRect.top = (currentView.getRealRect().top 
						+ (currentView.getRealRect().height() - btnSize) / 2);
				reselectRect.right = reselectRect.left + btnSize;
				reselectRect.bottom = reselectRect.top + btnSize;
				reselectButton.layout(reselectRect.left, reselectRect.top, reselectRect.right, reselectRect.bottom);
				selectedAnchor = touchedIndex;
				if (selectedView != null) {
					selectedView.setHighLightBorder(false);
				}
				selectedView = currentView;
				currentView.setHighLightBorder(true);
			}
		}
	}
	
	/**
	 * Returns the highest-index piece whose region contains pointer 0, so with overlapping regions
	 * the later shape wins. With two or more pointers, pointer 1 must be in the same region.
	 * Returns -1 when nothing matches.
	 */
	private int findTouchedIndex(MotionEvent event) {
		int index = -1;
		float translatedX = event.getX();
		float translatedY = event.getY();	
		for (int i = 0; i < pieces.size(); i++) {
			Region pieceRegion = pieces.get(i).getRegion();
			if (event.getPointerCount() <= 1) {
				if (pieceRegion.contains((int) translatedX, (int) translatedY)) {
					index = i;
				}
			} else {
				if (pieceRegion.contains((int) translatedX, (int) translatedY) 
						&& pieceRegion.contains((int) event.getX(1), (int) event.getY(1))) {
					index = i;
				}
			}
		}			
		return index;
	}
	
	/**
	 * Ends a gesture according to its mode, then resets mode, touched index, preview and current
	 * view.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void finishTouch(MotionEvent event) {
		if (mode == MODE_DRAG) {
			currentView.limitTranslation();
			currentView.setHighLightBorder(false);
		} else if (mode == MODE_ZOOM) {
			if (currentView != null) {
				currentView.resetZoom();
				currentView.limitTranslation();
			}
		} else if (mode == MODE_EXCHANGE) {
			int index = findTouchedIndex(event);
			// A drop on no piece, or back on the origin piece, reloads the dragged view from its
			// unchanged shape.
			if (index == -1 || index == touchedIndex) {
				PieceShape shape = pieces.get(touchedIndex);
				currentView.setPuzzle(shape.bitmap, shape.rects, shape.size, shape.bounds);
				currentView.setHighLightBorder(false);
			} else {
				// Swaps bitmaps, indices and labels between the two shapes, then reloads both
				// views so each shows its new bitmap.
				PieceShape shape1 = pieces.get(index);
				PieceShape shape2 = pieces.get(touchedIndex);
				PuzzleView view1 = pieceViews.get(index);
				PuzzleView view2 = currentView;
				Bitmap bitmap = shape1.bitmap;
				shape1.bitmap = shape2.bitmap;
				shape2.bitmap = bitmap;
				view2.setPuzzle(shape2.bitmap, shape2.rects, shape2.size, shape2.bounds);
				view1.setPuzzle(shape1.bitmap, shape1.rects, shape1.size, shape1.bounds);
				
				int tempIndex = shape2.getIndex();
				String tempLabel = shape2.getLabel();
				shape2.setIndex(shape1.index);
				shape2.setLabel(shape1.getLabel());
				shape1.setIndex(tempIndex);
				shape1.setLabel(tempLabel);
				
				view2.setHighLightBorder(false);
				view1.setHighLightBorder(false);				
			}	
		}
		mode = MODE_NONE;
		touchedIndex = -1;
		dragPreview.setVisibility(GONE);	
		currentView = null;
	}
	
	/**
	 * Applies one move event according to the mode; any move first hides the reselect button and
	 * the selected highlight.
	 */
	private void handleDrag(MotionEvent event, boolean isPreview) {
		float dx = event.getRawX() - lastRawX;
		float dy = event.getRawY() - lastRawY;
		if (reselectButton.getVisibility() == View.VISIBLE) {
			reselectButton.setVisibility(View.GONE);
		}
		if (selectedView != null && selectedView.isHighLightBorder()) {
			selectedView.setHighLightBorder(false);
		}
		if (mode == MODE_DRAG) {
			int index = findTouchedIndex(event);
			// True once the finger has left the origin piece, including when it is over no piece.
			boolean isExchangeMode = (index == touchedIndex) ? false : true;
			// A non-null result from translate switches the gesture to exchange mode and shows the
			// floating preview.
			if (currentView.translate((int) dx, (int) dy, isPreview, isExchangeMode, event) == null) {
				/* no-op */
			} else {
				// on leave the selected piece, turn to preview mode
				mode = MODE_EXCHANGE;
				PieceShape shape = pieces.get(touchedIndex);
				dragPreview.setBitmap(shape.bitmap, shape.size);
				Rect previewRegion = new Rect();
				// The preview keeps the finger at its touch-down offset inside the piece: down at
				// (40, 30) with the finger now at (500, 400) places it at left 460, top 370, sized
				// by the shape.
				previewRegion.left = (int) (event.getX() - currentView.getLastDownLocation().x);
				previewRegion.top = (int) (event.getY() - currentView.getLastDownLocation().y);
				previewRegion.right = previewRegion.left + shape.size.x;
				previewRegion.bottom = previewRegion.top + shape.size.y;
				layoutPreview(previewRegion);
			}
		} else if (mode == MODE_EXCHANGE) {
			// preview mode
			PieceShape pieceShape = pieces.get(touchedIndex);
			Rect dragBanner = new Rect();
			dragBanner.left = (int) (event.getX() - currentView.getLastDownLocation().x);
			dragBanner.top = (int) (event.getY() - currentView.getLastDownLocation().y);
			dragBanner.right = dragBanner.left + pieceShape.size.x;
			dragBanner.bottom = dragBanner.top + pieceShape.size.y;
			layoutPreview(dragBanner);
			// Over no piece the previous target stays highlighted; moving onto another piece moves
			// the highlight, and the origin piece can be highlighted too.
			int newIndex = findTouchedIndex(event);
			if (newIndex != -1) {
				if (lastHighlighted == null) {
					// do nothing
				} else if (lastHighlighted != pieceViews.get(newIndex)){
					lastHighlighted.setHighLightBorder(false);
				}
				lastHighlighted = pieceViews.get(newIndex);
				lastHighlighted.setHighLightBorder(true);
			}
		} else if (mode == MODE_ZOOM) {
			if (event.getPointerCount() > 1 && startDistance != 0) {
				float newDistance = PuzzleUtils.pointerDistance(event);
				// Scale is relative to the spacing at zoom start, not to the previous move: 200
				// pixels growing to 300 gives 1.5.
				float scale = newDistance / startDistance;
				if (currentView != null) {
					currentView.scaleAt(scale, pinchCenter.x, pinchCenter.y);
				}
			}
		} else if (mode == MODE_NONE) {

		}
		// Updated in every mode so the next delta starts from this event.
		lastRawX = event.getRawX();
		lastRawY = event.getRawY();
	}
	
	/**
	 * Positioned directly because onLayout only places piece views.
	 */
	private void layoutPreview(Rect dragBanner) {
		dragPreview.layout(dragBanner.left, dragBanner.top, dragBanner.right, dragBanner.bottom);
		dragPreview.setVisibility(VISIBLE);
	}

	public static void startTouchFor(CollageView view, MotionEvent event) {
		view.startTouch(event);
	}

	/**
	 * Every view gets the new width before any refresh; the stored value lets setPieces reapply it
	 * to rebound views.
	 */
	public void setBorder(int borderWidth) {
		this.borderWidth = borderWidth;
		for (int i = 0; i < pieceViews.size(); i++) {
			pieceViews.get(i).setBorder(borderWidth);
		}
		for (int i = 0; i < pieceViews.size(); i++) {
			pieceViews.get(i).refresh();
		}
	}

	/**
	 * Same order as setBorder; setPieces passes the stored radius to new and rebound views.
	 */
	public void setRoundCorner(int cornerRadius) {
		this.roundCorner = cornerRadius;	
		for (int i = 0; i < pieceViews.size(); i++) {
			pieceViews.get(i).setRoundCorner(cornerRadius);
		}	
		for (int i = 0; i < pieceViews.size(); i++) {
			pieceViews.get(i).refresh();
		}
	}

	/**
	 * Does nothing when no piece is selected.
	 */
	public void setSelectedBitmap(Bitmap bitmap) {
		if (selectedView != null) {
			selectedView.setPuzzleBackground(bitmap);
		}
	}
}
