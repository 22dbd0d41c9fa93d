/*
 * Hosts a photo picker that loads image folders through ImageFolderPresenter. It shows either an
 * album list or one folder's fragment, and collects the chosen file paths in selectedPaths.
 * onCreate reads the mode, the limit and an extra number from the launching intent, sets the
 * thumbnail panel and starts folder loading. The presenter then calls showFolders, which sorts the
 * folders and opens the default folder directly if present, otherwise the album list. Helper
 * listeners reach private state through the static accessors at the end and add photos through
 * addPhotoPath, which appends a thumbnail, updates the counters and repaints the done button.
 */
package app.photopick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.galvevex.AddPhotoClickListener;
import org.galvevex.AlbumComparator;
import org.galvevex.AlbumFragmentBuilder;
import org.galvevex.AlbumGridFragment;
import org.galvevex.ImageFolder;
import org.galvevex.BaseActivity;
import org.galvevex.CloseClickListener;
import org.galvevex.DeletePhotoClickListener;
import org.galvevex.DoneClickListener;
import org.galvevex.FolderListView;
import org.galvevex.ImageFolderPresenter;
import org.galvevex.ImageItemView;
import org.galvevex.JsonParser;
import org.galvevex.PhoneAlbumFragment;
import org.galvevex.PhoneAlbumFragmentBuilder;
import org.galvevex.PhotoSelectionListener;
import org.galvevex.RotationUtil;
import org.galvevex.ScrollToEndRunnable;
import org.galvevex.SecondaryFragmentListener;
import org.galvevex.StringConstants2;
import org.galvevex.ToastUtil;

/**
 * Activity for picking photos from the device's albums
 */
public class PhotoPickActivity extends BaseActivity implements FolderListView {
    /**
     * Mode strings are matched case-insensitively against the source type extra; only MODE_LIMITED
     * leaves the thumbnail panel visible.
     */
    public static final String MODE_SINGLE = StringConstants2.VALUE_SINGLE;
    public static final String MODE_LIMITED = StringConstants2.VALUE_LIMITED;
    public static final String MODE_MULTI = StringConstants2.VALUE_MULTI;
    public static final String MODE_EDIT = StringConstants2.VALUE_EDIT;
    /**
     * Tag of the album list fragment; showFragment uses it both to find an existing instance and
     * to choose between the list and a folder fragment.
     */
    public static final String FRAGMENT_TAG_MAIN = StringConstants2.TAG_MAIN;
    private PhoneAlbumFragment secondaryFragment;
    private AlbumGridFragment mainFragment;
    /**
     * previousFragment holds whatever showFragment last showed, so the next call can hide it
     * before showing the new one.
     */
    private Fragment currentFragment, previousFragment;
    private RelativeLayout fragmentContainer;

    private TextView titleText, countLimitText;
    private ImageView closeButton;
    private ImageView arrowImage;
    private LinearLayout addPhotoButton;
    private HorizontalScrollView thumbnailScroll;
    private LinearLayout photoContainer;
    private TextView countText;
    private TextView doneButton;
    private RelativeLayout bottomPanel;
    private ImageFolderPresenter photoLoader;
    /**
     * Sorted folders from showFolders; null until the presenter delivers them.
     */
    private ArrayList<ImageFolder> photoItems;
    private String currentCategory = StringConstants2.DEFAULT_CATEGORY;
    /**
     * Paths in the order they were added; its size drives the counter text and the look of the
     * done button.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private String sourceType;

    /**
     * Stays -1 when the intent carries no limit, and then maxCount keeps its default.
     */
    private int requestedLimit;
    private int extraNumber;
    /**
     * Default cap of 5: with no limit extra, the sixth addPhoto call shows the limit toast instead
     * of adding.
     */
    private int maxCount = 5;

    /**
     * Set from the single-mode boolean extra in onCreate, false when the extra is absent.
     */
    public boolean singleMode = false;
    private PhotoSelectionListener selectionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);

        countText = findViewById(R.id.he);
        doneButton = findViewById(R.id.hf);
        photoContainer = findViewById(R.id.hh);
        bottomPanel = findViewById(R.id.hd);
        thumbnailScroll = findViewById(R.id.hg);
        closeButton = findViewById(R.id.gh);
        titleText = findViewById(R.id.i6);
        arrowImage = findViewById(R.id.i9);
        addPhotoButton = findViewById(R.id.i8);
        countLimitText = findViewById(R.id.go);
        fragmentContainer = findViewById(R.id.hb);

        addPhotoButton.setVisibility(View.VISIBLE);

        // Get mode from intent
        sourceType = getIntent().getStringExtra(StringConstants2.EXTRA_SOURCE_TYPE);

        singleMode = getIntent().getBooleanExtra(StringConstants2.EXTRA_SINGLE_MODE, false);

        // Example: startPhotoPicker(ctx, 9, 3) gives requestedLimit 9, maxCount 9 and extraNumber
        // 3; extraNumber is read only when a limit was passed and otherwise stays 0.
        requestedLimit = getIntent().getIntExtra(StringConstants2.EXTRA_REQUESTED_LIMIT, -1);
        if (requestedLimit != -1) {
            maxCount = requestedLimit;
            extraNumber = getIntent().getIntExtra(StringConstants2.EXTRA_EXTRA_NUMBER, 0);
        }

        // Handle mode-specific UI adjustments
        if (MODE_SINGLE.equalsIgnoreCase(sourceType) || MODE_MULTI.equalsIgnoreCase(sourceType)
                || MODE_EDIT.equalsIgnoreCase(sourceType)) {
            // hide the thumbnail panel
            bottomPanel.setVisibility(View.GONE);
        } else if (MODE_LIMITED.equalsIgnoreCase(sourceType)) {
            // show the thumbnail panel
            bottomPanel.setVisibility(View.VISIBLE);
        }

        // The presenter later calls back into showFolders, so every view must already be bound
        // before this call.
        initPhotoLoader();
        countText.setText("0");
        // The limit suffix already uses requestedLimit when one was passed, since maxCount was
        // replaced above.
        countLimitText.setText("/" + maxCount + getString(R.string.h2));

        // Setup done button click listener
        doneButton.setOnClickListener(new DoneClickListener(this));

        // Initialize done button state
        updateDoneButton();

        // Close and add-photo listeners get this activity so they can reach its state through the
        // static accessors.
        bindClickListeners();
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new CloseClickListener(this));
        addPhotoButton.setOnClickListener(new AddPhotoClickListener(this));
    }

    /**
     * Add photo to horizontal scroll preview area, unless the photo limit is reached
     */
    private void addPhoto(String path) {
        // Count before adding; checked against maxCount so this method never grows the list past
        // the cap.
        int currentCount = selectedPaths.size();

        // A limit passed in the intent replaces the current one
        if (requestedLimit != -1) {
            // Re-applied on every call, so the check always uses the intent limit when one was
            // given.
            maxCount = requestedLimit;
        }
        // Example with maxCount 5: four selected paths give currentCount 4, so the path is added
        // and the counter reads "5"; the next call finds 5 < 5 false and shows the toast.
        if (currentCount < maxCount) {
            ImageItemView photoItem = new ImageItemView(this);
            // Glide loads the file into the new thumbnail, center-cropped to fill it.
            Glide.with(this).load(new File(path)).centerCrop().into(photoItem.getImageView());
            // The delete listener receives both this item view and its path.
            photoItem.getRlDelete().setOnClickListener(new DeletePhotoClickListener(this, photoItem, path));
            photoContainer.addView(photoItem);

            selectedPaths.add(path);

            // The listener receives the live selectedPaths list, which already holds the new path.
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedPaths);
            }

            countText.setVisibility(View.VISIBLE);
            countLimitText.setVisibility(View.VISIBLE);
            if (selectedPaths.size() == 0) {
                countText.setText("");
                countLimitText.setText(R.string.h1);
            } else {
                // Counter shows the new size; the limit text is "/" plus maxCount plus the h2
                // string.
                countText.setText(String.valueOf(selectedPaths.size()));
                countLimitText.setText("/" + maxCount + getString(R.string.h2));
            }

            // Update done button state after adding photo
            updateDoneButton();

            // Auto-scroll to latest photo
            photoContainer.postDelayed(new ScrollToEndRunnable(this), 100);
        } else {
            // Limit reached: the h0 message is formatted with maxCount as text.
            ToastUtil.show(this, getString(R.string.h0, String.valueOf(maxCount)));
        }
    }

    /**
     * Enable or disable done button based on selection
     */
    private void updateDoneButton() {
        // Two looks only: an empty selection uses color f0 on background d5, any selection uses bc
        // on ba.
        if (selectedPaths.size() == 0) {
            doneButton.setTextColor(getResources().getColor(R.color.f0));
            doneButton.setBackgroundResource(R.drawable.d5);
        } else {
            doneButton.setTextColor(getResources().getColor(R.color.bc));
            doneButton.setBackgroundResource(R.drawable.ba);
        }
    }

    private void initPhotoLoader() {
        photoLoader = new ImageFolderPresenter();
        photoLoader.attachView(this);
        // loadFolders runs right after attachView, so the presenter has this activity as its view
        // when it reports results through showFolders.
        photoLoader.loadFolders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPhotoLoader.
        photoLoader.detachView();
    }

    @Override
    public void showFolders(ArrayList<ImageFolder> folders) {
        // The presenter's list is sorted in place and then kept as photoItems.
        Collections.sort(folders, new AlbumComparator(this));

        photoItems = folders;

        Bundle data = new Bundle();
        // If the default folder exists, skip the main fragment and open it directly
        for (ImageFolder folder : folders) {
            // Only the first folder whose name matches the default category, ignoring case, is
            // opened. Its JSON goes under AlbumGridFragment.fromKey and its upper-cased name
            // becomes the tag. The early return skips the album list and the arrow rotation.
            if (StringConstants2.DEFAULT_CATEGORY.equalsIgnoreCase(folder.getName())) {
                data.putString(AlbumGridFragment.fromKey, JsonParser.serialize(folder));
                showFragment(folder.getName().toUpperCase(), sourceType, data);
                return;
            }
        }

        // Show initial main fragment (albums list)
        data.putString(StringConstants2.EXTRA_ALBUM_ITEMS, JsonParser.toJson(photoItems));
        // With no default folder the bundle carries the whole list, though the main branch of
        // showFragment builds its fragment from photoItems.
        showFragment(FRAGMENT_TAG_MAIN, sourceType, data);

        // Arrow turns from 0 to 180 degrees.
        rotateArrow(0f, 180f);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    public void rotateArrow(float from, float to) {
        // Duration is fixed at 500 for every rotation.
        RotationUtil.startRotation(arrowImage, from, to, 500);
    }

    public void setCategoryTitle(String title) {
        // Only the displayed title is upper-cased; currentCategory keeps the caller's casing.
        titleText.setText(title.toUpperCase());
        currentCategory = title;
    }

    /**
     * Show fragment based on tag
     * 
     * @param tag           Fragment tag (FRAGMENT_TAG_MAIN or a folder name)
     * @param source        Value handed to the folder fragment
     * @param fragmentArgs  Optional arguments for the fragment
     */
    public void showFragment(String tag, String source, Bundle fragmentArgs) {
        // Runs all changes in one transaction on container hi. The main tag reuses a fragment
        // already found by tag. Any other tag always adds a new PhoneAlbumFragment with no tag, so
        // each folder opened adds another instance to the container.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        boolean showBackground = false;
        Fragment existingFragment = fm.findFragmentByTag(tag);

        if (FRAGMENT_TAG_MAIN.equals(tag)) {
            showBackground = true;

            if (existingFragment == null) {
                mainFragment = new AlbumFragmentBuilder(JsonParser.toJson(photoItems), sourceType)
                        .build();
                transaction.add(R.id.hi, mainFragment, FRAGMENT_TAG_MAIN);
                currentFragment = mainFragment;
            } else {
                currentFragment = existingFragment;
            }

            transaction.setCustomAnimations(R.anim.a1, R.anim.a7);
        } else {
            // A one-element array holds the folder; with null args an empty ImageFolder is
            // serialized instead.
            final ImageFolder[] folder = { new ImageFolder() };
            if (fragmentArgs != null) {
                folder[0] = JsonParser.fromJson(fragmentArgs.getString(AlbumGridFragment.fromKey), ImageFolder.class);
            }
            // Built from this activity's sourceType; the source parameter is passed separately
            // through setFrom.
            secondaryFragment = new PhoneAlbumFragmentBuilder(sourceType, JsonParser.serialize(folder[0])).build();
            secondaryFragment.setFrom(source);

            transaction.add(R.id.hi, secondaryFragment);

            secondaryFragment.setListener(new SecondaryFragmentListener(this));

            currentFragment = secondaryFragment;
            transaction.setCustomAnimations(R.anim.a6, R.anim.a2);
        }

        // Hiding the last shown fragment keeps only one visible; on the first call
        // previousFragment is null and nothing is hidden.
        if (previousFragment != null) {
            transaction.hide(previousFragment);
        }

        transaction.show(currentFragment);
        transaction.commit();

        // Update background color
        fragmentContainer.setBackgroundColor(showBackground ? Color.rgb(0x28, 0x28, 0x28) : Color.WHITE);
        // Recorded only after commit, so the next call hides this fragment.
        previousFragment = currentFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Set listener for photo selection changes
     * 
     * @param listener The listener to notify on selection changes
     */
    public void setSelectionListener(PhotoSelectionListener listener) {
        // Replaces any earlier listener; passing null stops notifications from addPhoto.
        selectionListener = listener;
    }

    /**
     * Get currently selected photo paths
     * 
     * @return List of selected photo paths
     */
    public List<String> getSelectedPhotos() {
        // Returns the field itself, the same list addPhoto appends to.
        return selectedPaths;
    }

    /**
     * Start photo picker with a photo limit
     * 
     * @param context     Activity or Application context
     * @param maxCount    Maximum number of photos allowed
     * @param extraNumber Number stored by the picker alongside the limit
     */
    public static void startPhotoPicker(Context context, int maxCount, int extraNumber) {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        // Always launches in limited mode, so the thumbnail panel shows and the passed limit
        // applies.
        intent.putExtra(StringConstants2.EXTRA_SOURCE_TYPE, MODE_LIMITED);
        intent.putExtra(StringConstants2.EXTRA_REQUESTED_LIMIT, maxCount);
        intent.putExtra(StringConstants2.EXTRA_EXTRA_NUMBER, extraNumber);
        context.startActivity(intent);
    }

    /**
     * Start photo picker for any mode
     * 
     * @param context    Activity or Application context
     * @param sourceType Mode (MODE_LIMITED, MODE_MULTI, MODE_SINGLE, MODE_EDIT)
     */
    public static void startPhotoPickerForSource(Context context, String sourceType) {
        Intent intent = new Intent(context, PhotoPickActivity.class);
        // No limit extra is added, so maxCount stays 5 and extraNumber stays 0.
        intent.putExtra(StringConstants2.EXTRA_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }

    /**
     * Add photo path to selection
     * 
     * @param activity The picker to add the photo to
     * @param path     The photo path to add
     */
    public static void addPhotoPath(PhotoPickActivity activity, String path) {
        // Static entry to the private addPhoto for helper classes, subject to the same limit
        // check.
        activity.addPhoto(path);
    }

    /**
     * These static accessors hand private fields to helper classes; the lists and views returned
     * are the activity's own instances.
     */
    public static PhotoSelectionListener getSelectionListener(PhotoPickActivity activity) {
        return activity.selectionListener;
    }

    public static ArrayList getPhotoItems(PhotoPickActivity activity) {
        return activity.photoItems;
    }

    public static TextView getCountText(PhotoPickActivity activity) {
        return activity.countText;
    }

    public static String getSourceType(PhotoPickActivity activity) {
        return activity.sourceType;
    }

    public static int getExtraNumber(PhotoPickActivity activity) {
        return activity.extraNumber;
    }

    public static LinearLayout getPhotoContainer(PhotoPickActivity activity) {
        return activity.photoContainer;
    }

    public static String getCurrentCategory(PhotoPickActivity activity) {
        return activity.currentCategory;
    }

    public static ArrayList getSelectedPaths(PhotoPickActivity activity) {
        return activity.selectedPaths;
    }

    public static HorizontalScrollView getThumbnailScroll(PhotoPickActivity activity) {
        return activity.thumbnailScroll;
    }

    public static Fragment getCurrentFragment(PhotoPickActivity activity) {
        return activity.currentFragment;
    }

    public static void refreshDoneButton(PhotoPickActivity activity) {
        // Lets listeners repaint the done button after they change selectedPaths.
        activity.updateDoneButton();
    }

    public static int getRequestedLimit(PhotoPickActivity activity) {
        return activity.requestedLimit;
    }
}
