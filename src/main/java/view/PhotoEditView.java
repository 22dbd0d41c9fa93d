/*
 * A ViewGroup that stacks a photo view, a sticker layer and a graffiti layer at full size, pans
 * and pinch-zooms itself through its own translation and scale, and chooses which layer is visible
 * by edit mode. setPhotoView or loadDefaultPhoto stores photoBitmap and its pixel size, which the
 * drag limits, zoom, filter sizing and renderToBitmap all read, so a photo is needed before those
 * run. setMode resets the zoom, records the mode and shows the sticker or graffiti layer or hides
 * both. canConvert decides whether onTouchEvent consumes touches to pan and zoom. renderToBitmap
 * and drawStickersOnto paint the edits onto bitmaps.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bcorn.cermera.bctor.R;

import org.galvevex.FilteredBitmapCallback;
import org.galvevex.BitmapCallback;
import org.galvevex.BackgroundType;
import org.galvevex.CancelAction;
import org.galvevex.ConfirmAction;
import org.galvevex.DrawableSticker;
import org.galvevex.EditMode;
import org.galvevex.FilterManager;
import org.galvevex.GraffitiView;
import org.galvevex.ItemStateListener;
import org.galvevex.PaintSizeTask;
import org.galvevex.PanelChangeListener;
import org.galvevex.PhotoEditFragment;
import org.galvevex.StickerView;
import org.galvevex.ZoomImageView;
import org.galvevex.ColorExtractor;
import org.galvevex.BaseImageFilter;
import org.galvevex.GlUtils;
import org.galvevex.PuzzleUtils;

/**
 * 照片编辑控件：缩放拖动图片，添加贴图、文字和涂鸦
 */
public class PhotoEditView extends ViewGroup {
	private final static String TAG = PhotoEditView.class.getSimpleName();

	/** 触摸状态：2 拖动，3 缩放，-1 无 */
	private int touchMode;
	private ZoomImageView photoView;
	/**
	 * When true, ACTION_DOWN starts a drag and moves pan or zoom; when false, ACTION_DOWN returns
	 * false and the gesture is not consumed here. Sticker mode sets it true; graffiti mode and
	 * hideEditViews set it false.
	 */
	private boolean canConvert;
	private StickerView stickerView;
	private GraffitiView graffitiView;
	/**
	 * Distance between the two pointers when the second finger went down; zoomPhoto divides the
	 * current distance by it.
	 */
	private float startDistance;
	/**
	 * Last non-null mode given to setMode; confirmCurrentEdit and renderToBitmap act only on the
	 * layer this selects.
	 */
	private EditMode mode;
	/**
	 * Pixel size of the current photo, copied whenever a photo is set; renderToBitmap uses it to
	 * find the fitted image and updateFilterSize passes it to the filter.
	 */
	private int imageHeight, imageWidth;
	protected BaseImageFilter filter;
	/** 文字贴图颜色，未设置时为 Color.WHITE */
	static int textStickerColor = Color.WHITE;
	/**
	 * Recorded only on ACTION_DOWN, so each move adds the whole offset from the down point to the
	 * current translation.
	 */
	private float downX, downY;
	private Bitmap photoBitmap;
	/**
	 * One-shot flag: the next dispatchTouchEvent returns false and clears it.
	 */
	private boolean forbidDispatch;

	/**
	 * Each constructor chains to the three-argument one, which runs initView.
	 */
	public PhotoEditView(Context context) {
		this(context, null);
	}

	public PhotoEditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Handed to GlUtils.saveBitmap in setFilter to receive the filtered result.
	 */
	BitmapCallback filterCallback = new FilteredBitmapCallback(this);

	/**
	 * 当图片缩小比例小于100%时需要做的操作
	 */
	private void clampScale() {
		// Runs on every ACTION_POINTER_UP, so a zoom below 1 is undone when a finger lifts; for
		// example a pinch ending at 0.8 returns to 1 and the sticker icons go back to scale 1.
		if (getScaleY() <= 1.0f) {// 还原缩小
			setScaleX(1.0f);
		}
		if (getScaleY() <= 1.0f) {// 还原缩小
			setScaleY(1.0f);
		}
		if (getScaleY() <= 1.0f || getScaleY() <= 1.0f) {
			if (stickerView != null) {
				stickerView.setIconScale(1 / 1f, 1 / 1f);
			}
		}
	}

	/**
	 * 进入文字编辑模式，未设置颜色时使用默认颜色，并添加默认文字
	 */
	private void startTextMode() {
		showStickerMode();
		// Because white means "not set", an explicit white from setTextStickerColor is also
		// replaced by the resource colour here.
		if (textStickerColor == Color.WHITE) {
			textStickerColor = getContext().getResources().getColor(R.color.gz);
		}
		stickerView.setTextColor(textStickerColor);
		// Empty text makes setStickerText fall back to a string resource, and true adds a new text
		// sticker rather than updating one.
		setStickerText("", true);
	}

	/**
	 * 以空view的方式存在，显示时加载图片到容器中
	 */
	private void ensureGraffitiView() {
		if (graffitiView == null) {
			if (photoBitmap != null) {
				// When a photo is already set, photoBitmap is replaced by an empty ALPHA_8 bitmap
				// of the same size.
				photoBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Config.ALPHA_8);
			}
			// Created but not added as a child; showGraffitiMode attaches it the first time
			// graffiti mode is shown.
			graffitiView = new GraffitiView(getContext(), null, null, true, new PaintSizeTask(this));
		}
	}

	/**
	 * 拖动  图片
	 * @param event
	 */
	private void dragPhoto(MotionEvent event) {
		// New translation is the current one plus the finger offset from the down point; each axis
		// is applied only if its limit check passes, so one axis can move while the other stays.
		float displacementX = getTranslationX() + (event.getX() - downX);
		float displacementY = getTranslationY() + (event.getY() - downY);

		if (isHorizontalDragAllowed(displacementX)) {
			setTranslationX(displacementX);
		}

		if (isVerticalDragAllowed(displacementY)) {
			setTranslationY(displacementY);
		}
	}

	public static ZoomImageView getPhotoView(PhotoEditView v) {
		return v.photoView;
	}

	/**
	 * 二重指缩放
	 * @param event
	 */
	private void zoomPhoto(MotionEvent event) {
		// The zoom factor is current pointer distance over startDistance; for example scale 1.5
		// with a start of 200 px and a current distance of 300 px gives 2.25.
		float x = PuzzleUtils.pointerDistance(event);
		float sx = getScaleX();
		float sy = getScaleY();
		sx *= (x / startDistance);
		sy *= (x / startDistance);
		float scale = Math.max(sx, sy);

		// Only when shrinking is the translation pulled back, so the zoomed view does not keep an
		// offset larger than its new overflow.
		boolean tranlate_able = false;
		if (scale < getScaleY()) {
			tranlate_able = true;
		}

		// dh is the extra width at the new scale and half of it is the pan room per side; width
		// 1000 at scale 1.2 gives 100, so a translation of -150 becomes -100, keeping its sign.
		float dh = (getWidth() * scale) - getWidth();
		float dh_half = dh / 2;

		if (tranlate_able && dh_half < Math.abs(getTranslationX()) && dh_half > 0) {
			setTranslationX(dh_half * (getTranslationX() / Math.abs(getTranslationX())));
		}

		// Height of the photo when fitted to the view width; its scaled overflow beyond the view
		// height gives the vertical pan room.
		int photoScaleHeight = (int) (photoBitmap.getHeight() * (getWidth() * 1f / (photoBitmap.getWidth() * 1f)));
		float dv = (photoScaleHeight * scale) - getHeight();
		float dv_half = (dv) / 2;

		if (tranlate_able && dv_half < Math.abs(getTranslationY()) && dv_half > 0) {
			setTranslationY(getTranslationY() / Math.abs(getTranslationY()) * dv_half);
		}

		setScaleX(scale);
		setScaleY(scale);
		// Icons are counter-scaled by the inverse zoom so they keep their size on screen.
		stickerView.setIconScale(1 / scale, 1 / scale);
	}

	/**
	 * 是否允许水平拖动 
	 * @param displacementX 水平平面移动量
	 * @return true 允许
	 */
	private boolean isHorizontalDragAllowed(float displacementX) {
		// Panning needs the zoomed width to exceed the view and the new offset to stay within half
		// the overflow; width 1000 at scale 1.5 allows up to 250, so 300 is rejected and X stays
		// put.
		boolean scale_able = getScaleX() * getWidth() > getWidth();
		boolean translate_able = (getScaleX() * getWidth() - getWidth()) / 2 > Math.abs(displacementX);
		return scale_able && translate_able;
	}

	/**
	 * 图片缩放还原
	 */
	private void resetScale() {
		if (getScaleY() != 1.0f || getScaleY() != 1.0f) {
			setScaleY(1.0f);
			setScaleX(1.0f);
		}
	}

	/**
	 * 取消正在编辑的贴图
	 */
	private void clearHandlingSticker() {
		// Deselects the current sticker and redraws; renderToBitmap calls this before drawing the
		// stickers.
		stickerView.setHandlingSticker(null);
		stickerView.invalidate();
	}

	/**
	 * 显示涂鸦模式
	 */
	private void showGraffitiMode() {
		// Turning canConvert off makes onTouchEvent decline ACTION_DOWN.
		canConvert = false;
		if (stickerView != null && stickerView.getParent() != null) {
			stickerView.setVisibility(View.GONE);
		}
		// An attached layer just finishes its previous edit and is shown; otherwise the photo is
		// given to it and it is added at full size on top of the other children.
		if (graffitiView != null && graffitiView.getParent() != null) {
			graffitiView.finishEditing();
			graffitiView.setVisibility(View.VISIBLE);
		} else {
			setGraffitiBitmap(photoBitmap);
			if (graffitiView.getParent() == null) {
				android.widget.LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				addView(graffitiView, p);
				graffitiView.setVisibility(View.VISIBLE);
			}
		}
		graffitiView.setIsDrawableOutside(false);
		graffitiView.setStartEdit(false);
	}

	/**
	 * Builds the sticker layer once with its settings; it becomes a child only in showStickerMode.
	 */
	private void ensureStickerView() {
		if (stickerView == null) {
			stickerView = new StickerView(getContext());
			stickerView.setLocked(false);
			stickerView.setShowIcons(true);
			stickerView.setConstrained(true);
		}
	}

	/**
	 * 显示贴图模式
	 */
	private void showStickerMode() {
		// Sticker and text modes keep pan and zoom enabled.
		canConvert = true;
		if (graffitiView != null) {
			graffitiView.setVisibility(View.GONE);
		}
		if (stickerView != null && stickerView.getParent() != null) {
			stickerView.finishEditing();
			stickerView.setVisibility(View.VISIBLE);
			stickerView.invalidate();
		} else {
			ensureStickerView();
			android.widget.LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			addView(stickerView, p);
		}
		stickerView.setStartEdit(false);
		// Overturn is on only in sticker mode; text mode also passes through here, with mode
		// already set to text by setMode.
		boolean isFun = mode == EditMode.MODE_FUNCTION_STICKER ? true : false;
		if (stickerView != null)
			stickerView.setFunOverturn(isFun);
	}

	private void initView() {
		// Lets onDraw run for this group.
		setWillNotDraw(false);
		// The photo view is the first child, so layers added later draw above it; its own zoom is
		// off because this group scales and translates itself.
		photoView = new ZoomImageView(getContext());
		photoView.setZoomable(false);
		android.widget.LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		addView(photoView, p);
		canConvert = true;

		ensureStickerView();
		ensureGraffitiView();
	}

	/**
	 * 隐藏所有编辑view
	 */
	private void hideEditViews() {
		canConvert = false;
		if (stickerView != null && stickerView.getParent() != null) {
			stickerView.setVisibility(View.GONE);
		}
		if (graffitiView != null && graffitiView.getParent() != null) {
			graffitiView.setVisibility(View.GONE);
		}
	}

	public static GraffitiView getGraffitiView(PhotoEditView v) {
		return v.graffitiView;
	}

	/**
	 * A null or recycled bitmap is ignored and the layer keeps its previous one.
	 */
	private void setGraffitiBitmap(Bitmap bm) {
		if (bm != null && bm.isRecycled() == false) {
			graffitiView.setBitMap(bm);
		}
	}

	private void handleMove(MotionEvent event) {
		// 2 drags and 3 zooms; -1 or any other value leaves moves with no effect.
		if (touchMode == 2) {// 拖动
			dragPhoto(event);
		} else if (touchMode == 3) {// 缩放
			zoomPhoto(event);
		}
	}

	/**
	 * 是否允许垂直拖动
	 * @param displacementY 移动的y轴
	 * @return true 允许
	 */
	private boolean isVerticalDragAllowed(float displacementY) {
		boolean allow = false;

		// Vertical panning needs a photo and a scale other than 1; view width 1000 and a 2000x3000
		// photo give a fitted height 1500, and at scale 1.2 in a 1200 px view the limit is (1800 −
		// 1200) / 2 = 300.
		if (photoBitmap != null) {
			if (getScaleY() != 1.0f) {
				int photoScaleHeight = (int) (photoBitmap.getHeight() * (getWidth() * 1f / (photoBitmap.getWidth() * 1f)));
				boolean scale_able = photoScaleHeight * getScaleY() > getHeight();
				boolean translate_able = (photoScaleHeight * getScaleY() - getHeight()) / 2 > Math.abs(displacementY);
				allow = scale_able && translate_able;
			}
		}
		return allow;
	}

	/**
	 * 确认当前正在编辑的模式
	 */
	public void confirmCurrentEdit() {
		// Filter, edit and no-edit modes have nothing to finish.
		if (mode == EditMode.MODE_FUNCTION_STICKER || mode == EditMode.MODE_FUNCTION_TEXT) {
			stickerView.finishEditing();
			stickerView.setStartEdit(false);
		} else if (mode == EditMode.MODE_FUNCTION_GRAFFITI) {
			graffitiView.finishEditing();
			graffitiView.setStartEdit(false);
		}
	}

	public StickerView getStickerView() {
		return stickerView;
	}

	/**
	 * 界面渲染为bitmap
	 * @return bitmap结果
	 */
	public Bitmap renderToBitmap() {
		clearHandlingSticker();
		// Output has the photo's pixel size; the photo is drawn first and the edits go over it.
		Bitmap bm = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Config.ARGB_4444);
		Canvas c = new Canvas(bm);
		c.drawBitmap(photoBitmap, 0, 0, new Paint());

		// The photo view fits the image in the centre, filling the width or the height.
		float scale = Math.min(getWidth() * 1.0f / imageWidth, getHeight() * 1.0f / imageHeight);
		// Space left beside and above/below the fitted image; the stickers and graffiti are drawn in
		// view coordinates, so the canvas is shifted by half of it and scaled up to bitmap pixels.
		int dw = (int) (getWidth() - scale * imageWidth);
		int dh = (int) (getHeight() - scale * imageHeight);// 上下剩余的高度
		int paddingTop = dh / 2;

		// For a 1080x1920 view and a 2160x2880 photo: scale = min(0.5, 0.667) = 0.5, dw = 0, dh =
		// 480, paddingTop = 240, ratio = 2, so a view point (x, 240) lands at bitmap (2x, 0).
		float ratio = 1 / scale;
		c.scale(ratio, ratio);
		c.translate(-dw / 2, -paddingTop);

		// Only the layer of the current mode is drawn; other modes give the plain photo.
		if (mode == EditMode.MODE_FUNCTION_STICKER || mode == EditMode.MODE_FUNCTION_TEXT) {
			stickerView.drawStickers(c);
		} else if (mode == EditMode.MODE_FUNCTION_GRAFFITI) {
			graffitiView.draw(c);
		}
		return bm;
	}

	/**
	 * 清除所有编辑,包括涂鸦，贴图模式
	 */
	public void clearAllEdits() {
		// Finishes both layers whatever the mode and passes an empty path as the text typeface.
		stickerView.finishEditing();
		stickerView.setStartEdit(false);
		graffitiView.finishEditing();
		graffitiView.setStartEdit(false);
		setTextStickerTypeface("");
	}

	public void saveGraffiti() {
		graffitiView.finishEditing();
	}

	public void commitSticker() {
		if (stickerView != null) {
			stickerView.commitStickers();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// All three children get this group's full size at its own origin, so view coordinates
		// match across layers.
		if (photoView != null) {
			if (stickerView != null) {
				stickerView.layout(0, 0, r - l, b - t);
			}
			if (photoView != null) {
				photoView.layout(0, 0, r - l, b - t);
			}
			if (graffitiView != null) {
				graffitiView.layout(0, 0, r - l, b - t);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (MotionEventCompat.getActionMasked(event)) {
			case MotionEvent.ACTION_POINTER_DOWN:
				// Only the second finger starts zooming; a third one does not reset startDistance.
				if (event.getPointerCount() == 2) {
					startDistance = PuzzleUtils.pointerDistance(event);
					touchMode = 3;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (canConvert) {
					handleMove(event);
					invalidate();
				}
				break;
			case MotionEvent.ACTION_DOWN:
				if (canConvert) {
					touchMode = 2;
					downX = event.getX();
					downY = event.getY();
				} else {
					// Declining ACTION_DOWN means the rest of this gesture is not delivered to
					// this view.
					return false;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// After the zoom ends touchMode is -1, so a remaining finger does not drag until
				// the next ACTION_DOWN.
				if (touchMode == 3) {
					touchMode = -1;
				}
				clampScale();
				break;
		}
		return true;
	}

	/**
	 * 清除所有涂鸦笔迹
	 */
	public void clearGraffiti() {
		graffitiView.clearPaths();
	}

	public void undoGraffiti() {
		graffitiView.undo();
	}

	public void setCanConvert(boolean can) {
		canConvert = can;
	}

	/**
	 * 设置图像的滤镜效果
	 */
	public void setFilter(BaseImageFilter glassImageFilterNew) {

		// Passing the same filter again skips destroy and init but still reapplies it below; a new
		// one destroys the old, inits itself and takes the image size.
		if (filter != glassImageFilterNew) {
			if (filter != null) {
				filter.destroy();
			}
			filter = glassImageFilterNew;
			if (filter != null) {
				filter.init();
			}
			updateFilterSize();
		}

		if (filter != null) {
			// The whole photo and the filter type go to GlUtils.saveBitmap, and the result comes
			// back through filterCallback.
			GlUtils.saveBitmap(photoBitmap, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), false, false, filter.getFilterType(), filterCallback);
		}
	}

	protected void updateFilterSize() {
		if (filter != null) {
			// 按图片尺寸更新滤镜
			filter.onInputSizeChanged(imageWidth, imageHeight);
			filter.onDisplaySizeChanged(imageWidth, imageHeight);
		}
	}

	public void setForbitDispatch(boolean forbit) {
		forbidDispatch = forbit;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (forbidDispatch) {
			forbidDispatch = false;
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * 设置界面编辑模式，包括滤镜，贴图，文字，涂鸦
	 * @param mode 模式
	 */
	public void setMode(EditMode mode) {
		// Null is ignored; any other mode first drops the zoom back to 1.
		if (mode == null) {
			return;
		}
		resetScale();
		this.mode = mode;
		switch (mode) {
			// Filter, edit and no-edit modes all hide both layers and turn pan and zoom off.
			case MODE_FUNCTION_FILTER:
				hideEditViews();
				break;

			case MODE_FUNCTION_STICKER:
				showStickerMode();
				break;

			case MODE_FUNCTION_TEXT:
				startTextMode();
				break;

			case MODE_FUNCTION_GRAFFITI:
				showGraffitiMode();
				break;

			case MODE_FUNCTION_EDIT:
				hideEditViews();
				break;

			case MODE_FUNCTION_NOEDIT:
				hideEditViews();
				break;
		}
	}

	public void setGraffitiFontSize(int progress) {
		if (graffitiView != null) {
			graffitiView.setPaintSize(progress);
		}
	}

	public void drawStickersOnto(Bitmap bm, float a) {
		// Nothing is drawn for a missing or recycled bitmap or when there are no stickers.
		if (bm == null || bm.isRecycled()) {
			return;
		}
		if (stickerView == null || stickerView.getStickerCount() == 0) {
			return;
		}
		Canvas bdc;
		// a is a rotation in degrees; for 90 or 270 the canvas rotates about (half the sticker
		// layer width, the same) and then scales by bitmap height over screen width, e.g. 2160 /
		// 1080 = 2.
		if (a == 270 || a == 90) {
			float scale = (bm.getHeight() * 1.0f / getResources().getDisplayMetrics().widthPixels * 1f);
			Matrix m = new Matrix();
			m.postRotate(a, stickerView.getWidth() / 2, stickerView.getWidth() / 2);
			// Scale is zero only for a zero-sized bitmap, in which case the scale step is skipped.
			if (scale != 0) {
				m.postScale(scale, scale);
			}
			if (a == 90) {
				// At 90 degrees the result is also shifted right by screen height minus the
				// sticker layer width.
				m.postTranslate(getResources().getDisplayMetrics().heightPixels * 1f - stickerView.getWidth(), 0);
			}
			bdc = new Canvas(bm);
			bdc.setMatrix(m);
		} else {
			// Unrotated, stickers scale by bitmap width over screen width.
			float scale = (bm.getWidth() * 1.0f / getResources().getDisplayMetrics().widthPixels * 1f);
			bdc = new Canvas(bm);
			if (scale != 0) {
				bdc.scale(scale, scale);
			}
		}
		stickerView.drawStickers(bdc);
	}

	public void loadDefaultPhoto() {
		// Same steps as setPhotoView, using the static original bitmap held by PhotoEditFragment,
		// without a null check.
		photoBitmap = PhotoEditFragment.originBitmap;
		photoView.setImageBitmap(photoBitmap);
		requestLayout();
		imageHeight = photoBitmap.getHeight();
		imageWidth = photoBitmap.getWidth();
		setGraffitiBitmap(photoBitmap);
	}

	public void addStickerFromPath(String path) {
		if (path != null && path.length() > 0) {
			// The path is recorded through FilterManager before the file is decoded.
			FilterManager.recordStickerPath(getContext(), path);
			Bitmap stickerBitmap = BitmapFactory.decodeFile(path);
			BitmapDrawable sticker = new BitmapDrawable(stickerBitmap);
			if (stickerView != null) {
				stickerView.addSticker(new DrawableSticker(sticker));
			}
		} else {
			// A null or empty path only shows a short toast.
			Toast.makeText(getContext(), "stickerPath erro", Toast.LENGTH_SHORT).show();
		}
	}

	public void setOnTextViewClickListner(ItemStateListener texttickerOprListener) {
		// A null listener or missing sticker layer leaves the current listener unchanged.
		if (texttickerOprListener != null && stickerView != null)
			stickerView.setOnStickerOperationListener(texttickerOprListener);
	}

	public void setOnStickerEditStateChangeListener(CancelAction l) {
		if (l != null && stickerView != null)
			stickerView.setOnEditChangeListener(l);
	}

	/**
	 * Two overloads by listener type: this one sets the edit-state listener, the other the
	 * edit-change listener.
	 */
	public void setOnGraffitStartEditListener(PanelChangeListener l) {
		graffitiView.setOnEditStateChangeListener(l);
	}

	public void setOnGraffitStartEditListener(ConfirmAction l) {
		if (l != null && graffitiView != null) {
			graffitiView.setOnEditChangeListener(l);
		}
	}

	public void setTextStickerTypeface(String path) {
		stickerView.setTextTypeface(path);
	}

	public void setStickerText(String text, boolean isAddBubble) {
		if (stickerView != null) {
			// Empty or null text falls back to a string resource; isAddBubble true adds a new text
			// sticker, false updates the existing text.
			if (TextUtils.isEmpty(text)) {
				text = getResources().getString(R.string.e6);
			}
			if (isAddBubble) {
				stickerView.addTextSticker(text);
			} else {
				stickerView.updateText(text);
			}
		}
	}

	public void setGraffitiColor(BackgroundType type, int color, int drawableID) {
		if (graffitiView != null) {
			// COLOR uses the given colour; BITMAP uses a colour extracted from the drawable
			// resource through a temporary ImageView; any other type changes nothing.
			if (type == BackgroundType.COLOR) {
				graffitiView.setColor(color);
			} else if (type == BackgroundType.BITMAP) {
				ImageView imageView = new ImageView(getContext());
				imageView.setImageResource(drawableID);
				int color1 = ColorExtractor.extractColor(imageView.getDrawable());
				graffitiView.setColor(color1);
			}
		}
	}

	public void setPhotoView(Bitmap bm) {
		// A null bitmap is ignored; otherwise the photo, its size and the graffiti bitmap are all
		// updated together.
		if (photoView != null && bm != null) {
			photoBitmap = bm;
			photoView.setImageBitmap(photoBitmap);
			requestLayout();
			imageHeight = photoBitmap.getHeight();
			imageWidth = photoBitmap.getWidth();
			setGraffitiBitmap(photoBitmap);
		}
	}

	public void setTextStickerColor(int color) {
		// Also changes the shared static colour that later text modes start from.
		textStickerColor = color;
		stickerView.setTextColor(textStickerColor);
	}
}
