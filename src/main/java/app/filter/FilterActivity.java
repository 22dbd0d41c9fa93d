/*
 * Hosts a full-screen filter editor for one image. The static launchers put an image path, a
 * PhotoSource ordinal and, optionally, a list position into the Intent. onCreate decodes that
 * image into the shared PhotoEditFragment.originBitmap and switches the EditorView into filter
 * mode, and onDestroy releases the bitmap again. Editor events arrive through onEvent: save start
 * and end show and hide the OverlayView, and the back and finish events close the activity. A
 * position extra makes the list scroll 500 ms later through ScrollLaterRunnable.
 */
package app.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bcorn.cermera.bctor.R;

import ui.overlay.OverlayView;

import app.editor.view.EditorView;

import org.galvevex.BaseActivity;
import org.galvevex.BitmapLoader;
import org.galvevex.EditMode;
import org.galvevex.EditorEvent;
import org.galvevex.EditorEventListener;
import org.galvevex.PhotoEditFragment;
import org.galvevex.PhotoSource;
import org.galvevex.PuzzleUtils;
import org.galvevex.ScrollLaterRunnable;
import org.galvevex.StringConstants2;

public class FilterActivity extends BaseActivity implements EditorEventListener {
    public static final String KEY_TEXT = StringConstants2.n;
    public static final String KEY_MODE = StringConstants2.i;
    public static final String KEY_POSITION = StringConstants2.s;
    private EditorView filterView;
    private OverlayView editView;

    Handler handler = new Handler();

    private void readIntent(Intent intent) {
        String imagePath = intent.getStringExtra(KEY_TEXT);
        // The image is decoded at a sampled size, rotated according to its EXIF data, and stored
        // in a static field. A later call from onNewIntent overwrites whatever bitmap the previous
        // intent left there.
        PhotoEditFragment.originBitmap = PuzzleUtils.rotateByExif(imagePath, BitmapLoader.decodeSampledBitmap(this, imagePath));
    }

    public static void start(Context context, String str, PhotoSource photoSource) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(KEY_TEXT, str);
        intent.putExtra(KEY_MODE, photoSource.ordinal());
        context.startActivity(intent);
    }

    public static void startWithPosition(Context context, String str, PhotoSource photoSource, int i) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(KEY_TEXT, str);
        intent.putExtra(KEY_MODE, photoSource.ordinal());
        intent.putExtra(KEY_POSITION, i);
        context.startActivity(intent);
    }

    private void scrollLater(Intent intent, boolean z) {
        // -1 is the fallback when no position extra was sent, and the runnable receives it
        // unchanged.
        int intExtra = intent.getIntExtra(KEY_POSITION, -1);
        this.handler.postDelayed(new ScrollLaterRunnable(this, intExtra, z), 500);
    }

    private void setupMode(EditMode editMode) {
        this.filterView.setmIProxy(this);
        this.filterView.resumeEditing();
        this.filterView.setFunctionType(editMode);
        // Only a position above 0 schedules the delayed scroll here, so 0 or a missing extra (-1)
        // leaves the list alone. onNewIntent, by contrast, schedules the scroll for every new
        // intent, with false instead of true.
        if (getIntent() != null && getIntent().getIntExtra(KEY_POSITION, -1) > 0) {
            scrollLater(getIntent(), true);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.filterView.handleActivityResult(i, i2, intent);
        // The editor always sees the result first. The activity closes only when the request code
        // is 102 and the result code is 202, and every other pair returns.
        if (i != 102 || i2 == 203 || i2 != 202) {
            return;
        }
        finish();
    }

    /**
     * Back never finishes the activity directly; it asks the editor to show its dialog, and does
     * nothing if the view was not found.
     */
    public void onBackPressed() {
        if (this.filterView != null) {
            this.filterView.showDialog();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac);
        this.editView = (OverlayView) findViewById(R.id.gf);
        this.filterView = (EditorView) findViewById(R.id.ge);
        readIntent(getIntent());
        setupMode(EditMode.MODE_FUNCTION_FILTER);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Frees the static bitmap that readIntent filled, so it does not outlive this screen.
        PhotoEditFragment.releaseOriginBitmap();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        scrollLater(intent, false);
    }

    @Override
    public void onEvent(EditorEvent editorEvent) {
        switch (editorEvent) {
            case BACKTOHOME:
                finish();
                return;
            case EDITSAVESTART:
                this.editView.showOverlay();
                return;
            case EDITSAVEFINISH:
                this.editView.hideOverlay();
                return;
            // EDITSVAEFINISH is a separate constant from EDITSAVEFINISH; it closes the activity
            // instead of hiding the overlay.
            case EDITSVAEFINISH:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Static accessor that lets code outside this class reach the private editor view.
     */
    public static EditorView getFilterView(FilterActivity filterActivity) {
        return filterActivity.filterView;
    }
}
