/*
 * Lays out a poster template as absolutely positioned child views, one per template piece. setData
 * must run before layout: it drops the previous children, scales the template size and piece
 * rectangles in place, and builds a color, image, text, photo or empty view for each piece, taking
 * photo paths in order. onMeasure sizes the group from the scaled template. onLayout places each
 * child at its piece's rectangle, and places a reselect button and a frame on frameRect when there
 * are more child views than pieces.
 */
package editor.poster.layout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.galvevex.SizeAware;
import org.galvevex.ColorView;
import org.galvevex.ScaledImageView;
import org.galvevex.PhotoView;
import org.galvevex.TextItemView;
import org.galvevex.StickerPickerFragment;
import org.galvevex.ResultStruct;
import org.galvevex.ClientConfig;
import org.galvevex.BoardState;
import org.galvevex.JsonKeys;
import org.galvevex.RectUtil;
import org.galvevex.PageClickListener;
import org.galvevex.ItemUriListener;
import org.galvevex.ItemAddListener;
import org.galvevex.IndexListener;

public class PosterLayout extends ViewGroup  {

	private BoardState	layoutData;
	public Rect bounds;
	private int photoIndex = 0;
	private float			scale;
	private List<String>	photoPaths;
	private boolean			initialized = false;
	private List<View>		childViews;			// 子View
	public ImageButton		reselectButton;		// 重新选择按钮
	private int				buttonSize;
	public ImageView		frame;		// 折线框
	private Rect			frameRect;			// 折线框的rect

	public Map<Rect, Integer> rectIndexMap = new HashMap<>();
	private StickerPickerFragment posterFragment;
	private IndexListener reselectListener;
	private int selectedIndex = -1;

	public List<PhotoView> photoViews  = new ArrayList<PhotoView>();

	public PosterLayout(Context context) {
		this(context, null);
	}

	public PosterLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PosterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public static List getPhotoPaths(PosterLayout layout) {
		return layout.photoPaths;
	}

	public static int getSelectedIndex(PosterLayout layout) {
		return layout.selectedIndex;
	}

	public static List getChildViews(PosterLayout layout) {
		return layout.childViews;
	}

	public static int setSelectedIndex(PosterLayout layout, int selectedIndex) {
		layout.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	public static Rect setFrameRect(PosterLayout layout, Rect frameRect) {
		layout.frameRect = frameRect;
		return frameRect;
	}

	public static IndexListener getReselectListener(PosterLayout layout) {
		return layout.reselectListener;
	}


	/**
	 * 按比例缩放模板数据
	 */
	private void scaleLayoutData() {
		// This changes the BoardState given to setData. Rotation and move count become the
		// measured width and height in onMeasure, so they are scaled along with the pieces.
		layoutData.setRotation(scale(layoutData.getRotation()));
		layoutData.setMoveCount(scale(layoutData.getMoveCount()));
		for (ResultStruct piece : layoutData.getPieces()) {
			Vector<Integer> v = piece.getItems();
			if (v == null) {
				v = new Vector<Integer>();
				v.add(0);
				v.add(0);
				v.add(0);
				v.add(0);
			}
			// Pads with zeros so that indices 0 to 3 exist; only those four are read, as the piece
			// rectangle.
			if (v.size() < 4) {
				for (int i = v.size() - 1; i < 4; i++) {
					v.add(0);
				}
			}
			v.set(0, scale(v.get(0)));
			v.set(1, scale(v.get(1)));
			v.set(2, scale(v.get(2)));
			v.set(3, scale(v.get(3)));
			piece.setItems(v);
			ClientConfig data = piece.getData();
			if (data != null) {
				data.setCount(scale(data.getCount()));
			}
		}
	}

	/**
	 * Multiplies and truncates toward zero, so 101 at scale 0.75 gives 75.75 and is stored as 75.
	 */
	private int scale(int i) {
		return (int) (i * scale);
	}

	/**
	 * Child i is built from piece i, so onLayout can pair childViews and pieces by index.
	 */
	private void addChildViews() {
		List<ResultStruct> childs = layoutData.getPieces();
		childViews = new ArrayList<>();
		for (int i = 0; i < childs.size(); i++) {
			ResultStruct childData = childs.get(i);    //子矩形
			View childView = createChildView(childData);
			childViews.add(childView);
			addView(childView);
		}
	}

	/**
	 * 创建子View
	 */
	private View createChildView(ResultStruct childData) {
		View childView = null;
		String type = childData.getMsg();

		if (JsonKeys.TYPE_COLOR.equalsIgnoreCase(type)) {
			childView = new ColorView(getContext());
		}
		else if (JsonKeys.TYPE_IMAGE.equalsIgnoreCase(type)) {
			childView = new ScaledImageView(getContext());
		}
		else if (JsonKeys.TYPE_TEXT.equalsIgnoreCase(type)) {
			// A text piece gets a view only when difficulty is 1.
			if (1 == layoutData.getDifficulty()) {
				childView = new TextItemView(getContext());
			}
		}
		else if (JsonKeys.TYPE_PHOTO.equalsIgnoreCase(type)) {
			// Each photo piece takes the next path, so the path list needs at least as many
			// entries as there are photo pieces, or get throws.
			final PhotoView v = new PhotoView(getContext());
			childView = v;
			photoViews.add(v);
			v.setPhoto(photoPaths.get(photoIndex));
			v.setOnViewLongClickListener(new ItemAddListener(this,v));
			photoIndex++;

		}
		// Each non-null view is then cast to SizeAware and sized from its piece, so every view
		// class chosen above must implement that interface.
		if (childView == null) {
			// A piece with no view of its own keeps an empty one, so children stay paired with pieces.
			return new View(getContext());
		}
		((SizeAware) childView).setSize(childData);
		return childView;
	}

	public void setOnReselectButtonClickListener(IndexListener listener) {
		this.reselectListener = listener;
	}

	private void initViews(Context context) {
		// 48 dp in pixels, which is 96 at density 2.
		buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
				getResources().getDisplayMetrics());
		// The button and the frame are built here but not added as children; onLayout only
		// positions them.
		reselectButton = new ImageButton(context);
		reselectButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
		reselectButton.setBackgroundResource(R.drawable.dx);
		reselectButton.setImageResource(R.mipmap.i);
		reselectButton.setOnClickListener(new PageClickListener(this));

		frame = new ImageView(context);
		frame.setBackgroundResource(R.drawable.eu);
	}



	public void setPosterFragment(StickerPickerFragment fragment) {
		this.posterFragment = fragment;
	}



    /** 加载数据*/

	public void setData(BoardState layoutData, float scale, List<String> paths) {
		// The count restarts at 0 so that each load takes paths from the first one.
		photoIndex = 0;

		photoViews.clear();
		// The previous template's children go, so a second load does not stack on the first.
		removeAllViews();


		this.layoutData = layoutData;
		this.scale = scale;
		this.photoPaths = paths;
		scaleLayoutData();
		addChildViews();
		invalidate();

		if (posterFragment != null) {
			posterFragment.setListener(new ItemUriListener(this));
		}

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if(layoutData!=null){
			List<ResultStruct> childs = layoutData.getPieces();
			if (childs != null) {
				for (int i = 0; i < childs.size(); i++) {
					ResultStruct childData = childs.get(i);
					View childView = childViews.get(i);

					Rect rect = RectUtil.toRect(childData.getItems());
					childView.layout(rect.left, rect.top, rect.right, rect.bottom);

				}
				// Entries in childViews beyond the pieces trigger this branch, so frameRect must
				// be set by then. The button is centred on it: a centre of (200, 300) with a 96 px
				// button gives 152, 252, 248, 348.
				if (childViews.size() > childs.size()) {
					reselectButton.layout(frameRect.centerX() - buttonSize / 2, frameRect.centerY()
							- buttonSize / 2, frameRect.centerX() + buttonSize / 2, frameRect.centerY()
							+ buttonSize / 2);
					frame.layout(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (layoutData != null) {
			// Before setData the size from super stands. After it, the scaled template size
			// replaces it regardless of the measure specs.
			setMeasuredDimension(layoutData.getRotation(), layoutData.getMoveCount());
		}
	}



}
