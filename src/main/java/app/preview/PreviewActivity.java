/*
 * Shows one saved photo with back and share buttons and a banner ad. start() opens the screen with
 * request code 102 and passes a file name and an index as extras. onCreate inflates the layout,
 * wires the buttons, loads the ad, reads the index and then builds the preview item. onClick
 * reports the outcome through result codes: 203 for back and 202 for share.
 */
package app.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.editor.PhotoEditActivity;

import org.galvevex.AdManager;
import org.galvevex.AppPaths;
import org.galvevex.BaseActivity;
import org.galvevex.PreviewAdListener;
import org.galvevex.StringConstants2;
import org.galvevex.ShareItemView;
import org.galvevex.Media;
import org.galvevex.PhotoMedia;

public class PreviewActivity extends BaseActivity implements OnClickListener {

	public static final String EXTRA_INDEX = StringConstants2.KEY_INDEX;
	private android.widget.LinearLayout container;
	private List<Media> items;
	private TextView titleText;
	private ImageView shareButton;
	private String filePath;
	private int index;
	private ImageView backButton;
	private RelativeLayout bannerContainer;

	private void loadAd() {
		// The same view id, R.id.hn, is also held as bannerContainer in onCreate.
		ViewGroup adContainer = (ViewGroup) findViewById(R.id.hn);
		AdManager.getInstance().loadAd(this, adContainer, StringConstants2.PREVIEW_AD_ID, true,
				new PreviewAdListener(this));
	}

	private void loadPreview() {
		items = new ArrayList<>();
		String relativeFilePath = getIntent().getStringExtra(StringConstants2.KEY_FILE_NAME);
		// With no file-name extra the container stays empty.
		if (relativeFilePath != null) {
			// A name "IMG1" becomes SAVE_DIR + separator + "IMG1" + "." + PHOTO_EXTENSION.
			filePath = AppPaths.SAVE_DIR + File.separator
					+ relativeFilePath + "." + StringConstants2.PHOTO_EXTENSION;
			PhotoMedia value = new PhotoMedia(filePath);
			// The index is passed into the item view, so onCreate must read it before calling this
			// method.
			View view = new ShareItemView(this, value, index).getView(null);
			container.addView(view);
		}

	}

	private void bindClicks() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	public static void start(Activity activity, String filePath, int index) {
		Intent intentOne = new Intent(activity, PreviewActivity.class);
		intentOne.putExtra(StringConstants2.KEY_FILE_NAME, filePath);
		intentOne.putExtra(EXTRA_INDEX, index);
		// Request code 102 lets the caller match the 202 and 203 results in onActivityResult.
		activity.startActivityForResult(intentOne, 102);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.gh:
				// Back sets 203 and closes the screen.
				setResult(203);
				finish();
				break;

			case R.id.hl:
				PhotoEditActivity.launch(this);
				// Share does not finish this screen. The 202 result reaches the caller only when
				// it later closes.
				setResult(202);
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ae);
		titleText = (TextView) findViewById(R.id.hk);
		container = (LinearLayout) findViewById(R.id.hm);
		shareButton = (ImageView) findViewById(R.id.hl);
		backButton = (ImageView) findViewById(R.id.gh);
		bannerContainer = (RelativeLayout) findViewById(R.id.hn);
		titleText.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		bindClicks();
		loadAd();
		// Defaults to -1 when the extra is missing.
		index = getIntent().getIntExtra(EXTRA_INDEX, -1);
		loadPreview();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
