package selection.multi.pick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import java.io.IOException;
import java.util.ArrayList;

import org.galvevex.BaseActivity;
import org.galvevex.BitmapCallback;
import org.galvevex.BitmapSaver;
import org.galvevex.CollageFragment;
import org.galvevex.DoneClickListener;
import org.galvevex.StickerPickerFragment;
import org.galvevex.TemplateFragmentBuilder;

import app.preview.PreviewActivity;
import editor.poster.layout.widget.PosterLayout;

/**
 * The multi-photo screen: the picked photos as a collage (CollageFragment), or, when a poster type
 * is given, laid out in the downloaded poster templates (StickerPickerFragment) with that poster
 * chosen. Save writes the collage or the poster as a photo and shows it in the preview.
 */
public class SelectionActivity extends BaseActivity implements View.OnClickListener, BitmapCallback {
    // The preview's share logs this source as a collage (ShareItemView.logShareEvent).
    private static final int PREVIEW_SOURCE_COLLAGE = 1;
    private CollageFragment collageFragment;
    private StickerPickerFragment posterFragment;

    /**
     * Opens the screen with the picked paths; type is the poster type the picker passes on, 0 for
     * a collage.
     */
    public static void startSelection(Context activity, ArrayList paths, int type) {
        Intent intent = new Intent(activity, SelectionActivity.class);
        intent.putStringArrayListExtra(DoneClickListener.EXTRA_PATHS, paths);
        intent.putExtra(DoneClickListener.EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_activity);
        int type = getIntent().getIntExtra(DoneClickListener.EXTRA_TYPE, 0);
        if (type != 0) {
            ((TextView) findViewById(R.id.selection_title)).setText(R.string.poster_title);
        }
        if (savedInstanceState == null) {
            ArrayList<String> paths = getIntent().getStringArrayListExtra(DoneClickListener.EXTRA_PATHS);
            if (type != 0) {
                posterFragment = new TemplateFragmentBuilder(paths).build();
                posterFragment.setSelectedIndex(type);
                getSupportFragmentManager().beginTransaction().add(R.id.selection_container, posterFragment).commitNow();
            } else {
                collageFragment = CollageFragment.newInstance(paths);
                getSupportFragmentManager().beginTransaction().add(R.id.selection_container, collageFragment).commitNow();
            }
        } else if (type != 0) {
            posterFragment = (StickerPickerFragment) getSupportFragmentManager().findFragmentById(R.id.selection_container);
        } else {
            collageFragment = (CollageFragment) getSupportFragmentManager().findFragmentById(R.id.selection_container);
        }
        findViewById(R.id.selection_back).setOnClickListener(this);
        findViewById(R.id.selection_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selection_back:
                finish();
                break;
            case R.id.selection_save:
                if (posterFragment != null) {
                    savePoster();
                } else {
                    collageFragment.applyStyle(this);
                }
                break;
        }
    }

    /**
     * Runs on the snapshot thread (on the UI thread for a poster): saves under a timestamp name,
     * then opens the preview on the UI thread.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        try {
            final String timestamp = System.currentTimeMillis() + "";
            BitmapSaver.save(this, timestamp, bitmap, 100);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreviewActivity.start(SelectionActivity.this, timestamp, PREVIEW_SOURCE_COLLAGE);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the poster as laid out and saves it like a collage; the selection frame and the
     * reselect button are hidden while it is drawn, as the collage's snapshot hides its own.
     */
    private void savePoster() {
        PosterLayout poster = posterFragment.posterView;
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.frame.setVisibility(View.INVISIBLE);
        poster.reselectButton.setVisibility(View.INVISIBLE);
        poster.draw(new Canvas(bitmap));
        poster.frame.setVisibility(View.VISIBLE);
        poster.reselectButton.setVisibility(View.VISIBLE);
        onBitmapReady(bitmap);
    }

    /**
     * The collage's and the poster's pickers are started from this activity, so their results are
     * passed on here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (posterFragment != null) {
            posterFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            collageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
