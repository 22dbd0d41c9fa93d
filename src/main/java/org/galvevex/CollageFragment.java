/*
 * Builds a photo collage from the paths in its arguments and lets the user change layout, frame
 * and background through three tabs. refreshCollage reloads and downsamples the photos, picks the
 * layout list for the photo count and gives the CollageView one PieceShape per layout cell.
 * Listener classes write selectedIndex and replaceIndex directly, so template taps rerun
 * refreshCollage and replacement picks arrive in onActivityResult.
 */
package org.galvevex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.CameraApplication;

import app.collage.view.CollageView;

import widget.puzzle.PuzzleBackgroundView;

import control.seekbar.BorderSeekBar;

public class CollageFragment extends Fragment {
    /**
     * Bundle key for the photo paths; refreshCollage rereads the list under it and
     * onActivityResult rewrites it.
     */
    public static final String ARG_SELECT_PHOTOS = StringConstants2.KEY_SELECT_PHOTOS;
    public BorderSeekBar borderSeekBar;
    public PuzzleBackgroundView firstGrid;
    public CollageView collageView;
    public PuzzleBackgroundView secondGrid;
    public TabLayout tabLayout;
    /**
     * Collage slot being replaced; set by the photo-pick listener before the picker opens and read
     * when its result arrives.
     */
    int replaceIndex;
    int selectedIndex;
    private int layoutIndex;
    private int[] frameIcons = new int[]{
            R.drawable.vi, R.drawable.jy, R.drawable.s0
    };
    private ArrayList<Bitmap> bitmaps;
    private List<String> photoPaths;
    List<ConfigGroup> templates;

    private void setupViews() {
        // Three tabs, one per icon; only the first is added selected, and the tab listener is
        // attached afterwards, so this initial selection fires no tab event.
        for (int i = 0; i < 3; i++) {
            View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.cy, null);
            ImageView iconView = (ImageView) tabItem.findViewById(R.id.p7);
            iconView.setImageResource(frameIcons[i]);
            if (i == 0) {
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem), true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem), false);
            }
        }
        tabLayout.addOnTabSelectedListener(new CollageTabListener(this));
        // selectedIndex must be set before refreshCollage, which also loads the bitmaps whose
        // count the two grids then use.
        selectedIndex = 0;
        refreshCollage();
        firstGrid.selectCategory(bitmaps.size());
        secondGrid.selectCategory(bitmaps.size());
        borderSeekBar.setOnSeekBarChangeListener(new BorderSeekListener(this));
        firstGrid.setOnItemClickListener(new TemplateClickListener(this));
        secondGrid.setOnItemClickListener(new BackgroundClickListener(this));
        collageView.setOnReselectButtonClickListener(new CollagePhotoPickListener(this));
    }

    private void loadBitmaps() {
        ArrayList<String> photoPaths = this.getArguments().getStringArrayList(ARG_SELECT_PHOTOS);
        this.bitmaps = new ArrayList();
        this.photoPaths = new ArrayList();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, e.g. a 4000x3000 photo becomes 2000x1500, a quarter of
        // the pixels.
        options.inSampleSize = 2;
        Iterator iterator = photoPaths.iterator();

        while (iterator.hasNext()) {
            String i = (String) iterator.next();
            Bitmap bitmap = BitmapFactory.decodeFile(i, options);
            // Each bitmap is rotated per its EXIF orientation; photoPaths stays parallel to
            // bitmaps, index for index.
            Bitmap mBitmap = PuzzleUtils.rotateByExif(i, bitmap);
            this.bitmaps.add(mBitmap);
            this.photoPaths.add(i);
        }

    }

    public static CollageFragment newInstance(ArrayList<String> paths) {
        CollageFragment fragment = new CollageFragment();
        if (paths != null && paths.size() > 0) {
            Bundle args = new Bundle();
            args.putStringArrayList(ARG_SELECT_PHOTOS, paths);
            fragment.setArguments(args);
        }

        return fragment;
    }

    public String getLayoutKey() {
        return "" + this.layoutIndex;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick changes nothing.
        if (-1 == resultCode) {
            String resultPath = data.getStringExtra(StringConstants2.KEY_RESULT_PATH);
            if (this.replaceIndex != -1) {
                // put the newly picked photo in the slot that was reselected
                ArrayList photoPaths = this.getArguments().getStringArrayList(ARG_SELECT_PHOTOS);
                // With one photo the old path is kept and the new one inserted at the slot, so the
                // list grows to two.
                if (photoPaths.size() != 1) {
                    photoPaths.remove(this.replaceIndex);
                }

                photoPaths.add(this.replaceIndex, resultPath);
                this.getArguments().putStringArrayList(ARG_SELECT_PHOTOS, photoPaths);
                // Only the selected slot in the view gets the new bitmap; a later refresh reloads
                // it at half size from the updated list.
                Bitmap bitmap = BitmapFactory.decodeFile(resultPath);
                Bitmap mBitmap = PuzzleUtils.rotateByExif(resultPath, bitmap);
                this.collageView.setSelectedBitmap(mBitmap);
            }
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cl, container, false);
        this.firstGrid = (PuzzleBackgroundView) view.findViewById(R.id.nk);
        this.secondGrid = (PuzzleBackgroundView) view.findViewById(R.id.nl);
        this.tabLayout = (TabLayout) view.findViewById(R.id.nj);
        this.borderSeekBar = (BorderSeekBar) view.findViewById(R.id.nm);
        this.collageView = (CollageView) view.findViewById(R.id.ni);
        this.setupViews();
        return view;
    }

    public void onDetach() {
        super.onDetach();
    }

    public void refreshCollage() {
        // Bitmaps are reloaded from the arguments on every call, so replaced photos and template
        // changes both start from the current path list.
        this.loadBitmaps();
        List shapes = new ArrayList();
        // Templates are looked up by piece model for the photo count, and selectedIndex indexes
        // into that list.
        this.templates = CollageConfigManager.getConfig(CameraApplication.getInstance(), PuzzleUtils.getPieceModel(this.bitmaps.size())).getItems();
        List selectedLayouts = this.templates.get(this.selectedIndex).getEntries();
        this.layoutIndex = this.templates.get(this.selectedIndex).getId();

        for (int i = 0; i < selectedLayouts.size(); ++i) {
            int index = i;
            // a single photo fills both pieces of a two-piece layout
            if (this.bitmaps.size() == 1 && selectedLayouts.size() == 2) {
                index = 0;
            }

            // Each layout cell i gets photo i with its path, plus the cell's rect config converted
            // by toRects.
            shapes.add(new PieceShape(this.bitmaps.get(index), PuzzleUtils.toRects(((ConfigList) selectedLayouts.get(i)).getItems()), this.photoPaths.get(index)));
        }

        // Skipped before the view exists; the current seek-bar border is reapplied so a new layout
        // keeps the chosen width.
        if (this.collageView != null) {
            this.collageView.setPieces(shapes, new Point(800, 800));
            this.collageView.setBorder(this.borderSeekBar.getcurrentBorderValue());
        }

    }

    public void applyStyle(BitmapCallback callback) {
        // Without a view the callback is never invoked.
        if (this.collageView != null) {
            this.collageView.runInBackground(callback);
        }

    }
}
