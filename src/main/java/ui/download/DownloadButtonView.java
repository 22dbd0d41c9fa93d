/*
 * A download button that switches between an idle layout with an icon and label and a progress
 * layout whose fill image is widened in proportion to progress. setStatus picks the visible layout
 * for each DownloadState. setProgress and setProgressFraction resize the fill against the current
 * width of the view and write a formatted percent or count string. Taps on the action text and on
 * the whole view go to listeners constructed with this view, and the caller's
 * DownloadActionListener is reachable through the static getter.
 */
package ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.ActionClickListener;
import org.galvevex.DownloadState;
import org.galvevex.DownloadActionListener;
import org.galvevex.ViewClickListener;

public class DownloadButtonView extends LinearLayout {

    private TextView actionText;

    private TextView percentText;

    private ImageView downloadIcon;

    private TextView buttonText;

    /**
     * Starts as NO_START, but the constructor never calls setStatus, so the views show whatever
     * the inflated layout defines until setStatus runs.
     */
    private DownloadState status = DownloadState.NO_START;

    private LinearLayout idleLayout;

    private RelativeLayout progressLayout;

    private ImageView iconView;

    private ImageView progressFill;

    private DownloadActionListener progressListener;

    public DownloadButtonView(Context context) {
        this(context, null);
    }

    public DownloadButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ex, this);
        idleLayout = (LinearLayout) findViewById(R.id.uk);
        progressLayout = (RelativeLayout) findViewById(R.id.un);
        iconView = (ImageView) findViewById(R.id.uq);
        actionText = (TextView) findViewById(R.id.l6);
        percentText = (TextView) findViewById(R.id.ur);
        progressFill = (ImageView) findViewById(R.id.uo);
        downloadIcon = (ImageView) findViewById(R.id.ul);
        buttonText = (TextView) findViewById(R.id.um);

        // The action text has its own click listener, so a tap on it is consumed there and does
        // not reach the click listener of the whole view.
        actionText.setOnClickListener(new ActionClickListener(this));

        setOnClickListener(new ViewClickListener(this));
    }

    public static DownloadActionListener getProgressListener(DownloadButtonView view) {
        return view.progressListener;
    }

    public String getButtonText() {
        // buttonText comes from findViewById in the constructor, so null here means the inflated
        // layout has no view with that id.
        if (buttonText != null) {
            return buttonText.getText().toString();
        }
        return null;
    }

    public void showDownloadIcon() {
        downloadIcon.setVisibility(View.VISIBLE);
    }

    public void setButtonText(String text) {
        buttonText.setText(text);
    }

    public void setDownLoadIconRes(int resourceId) {
        downloadIcon.setImageResource(resourceId);
    }

    public void setOnClickProgressBarListener(DownloadActionListener l) {
        progressListener = l;
    }

    /**
     * Only the FINISH and NO_START cases touch the label, icon and text size; PAUSE swaps the
     * layouts and keeps the existing label and icon.
     */
    public void setStatus(DownloadState status) {
        this.status = status;
        switch (this.status) {
            case FINISH:
                idleLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
                buttonText.setText(R.string.ig);
                buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;

            case STARTING:
                idleLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Entering STARTING resets the fill width to zero and the percent text to 0%.
                setProgress(0);
                break;

            // PAUSE returns to the idle layout without changing the download icon or the label.
            case PAUSE:
                idleLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                break;

            case NO_START:
                idleLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
                buttonText.setText(R.string.im);
                buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            default:
                break;
        }
    }

    public void hideDownloadIcon() {
        downloadIcon.setVisibility(View.GONE);
    }

    public void setProgress(float progress) {
        // Width is read at call time, so before the first layout pass getWidth is 0 and the fill
        // gets zero width; with width 300 and progress 42.5 the fill is (int)(300*42.5/100) = 127.
        int viewWidth = getWidth();
        int progressWidth = (int) (viewWidth * progress / 100);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
        lp.width = progressWidth;
        // The fill height is set to the full height of this view.
        lp.height = getHeight();

        // The percent is cast to int before formatting, so 42.9 displays as 42%.
        percentText.setText(getContext().getString(R.string.i9, (int) progress + "%"));
        progressFill.setLayoutParams(lp);
        progressFill.invalidate();
    }

    public void setProgressFraction(int current, int total) {
        int viewWidth = getWidth();
        // Multiplying before dividing keeps integer precision: width 300, current 3 and total 8
        // give 900/8 = 112, while dividing first would give 0.
        int progressWidth = viewWidth * current / total;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressFill.getLayoutParams();
        lp.width = progressWidth;
        lp.height = getHeight();

        // Shows the raw count, such as 3/8, in place of a percent.
        percentText.setText(getContext().getString(R.string.i9, current + "/" + total));
        progressFill.setLayoutParams(lp);
        progressFill.invalidate();
    }

    public void updateButtonText(String text) {
        buttonText.setText(text);
    }
}
