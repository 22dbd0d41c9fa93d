/*
 * A progress row whose appearance is rebuilt on every setLoadStatus call: each call first restores
 * default colors, backgrounds and visibility, then applies the overrides for the given
 * DownloadState. startLoad, pauseLoad, resetLoad and markFinished each set the state field and
 * re-render. setProgress separately writes the percent text and sizes the bar against a fixed
 * 105dp track. Taps go to a LoadStatusClickListener built with this view, and both the caller's
 * StatusListener and the state are reachable through static accessors.
 */
package ui.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.ContextColors;
import org.galvevex.DownloadState;
import org.galvevex.LoadStatusClickListener;
import org.galvevex.StatusListener;
import org.galvevex.UnitUtils;

public class LoadProgressView extends RelativeLayout {

    private ImageView progressBar;

    private TextView percentText;

    private ImageView statusIcon;

    private DownloadState loadStatus = DownloadState.NO_START;

    private Context context;

    private StatusListener progressListener;

    private RelativeLayout trailingContainer;

    private ImageView leftIcon;

    private ImageView rightIcon;

    public LoadProgressView(Context context) {
        this(context, null);
    }

    public LoadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.d_, this);
        leftIcon = (ImageView) findViewById(R.id.p8);
        progressBar = (ImageView) findViewById(R.id.qj);
        rightIcon = (ImageView) findViewById(R.id.ql);
        percentText = (TextView) findViewById(R.id.qn);
        statusIcon = (ImageView) findViewById(R.id.qm);
        trailingContainer = (RelativeLayout) findViewById(R.id.qk);

        // Renders the initial NO_START look only after every child view has been found, because
        // setLoadStatus uses all of them.
        setLoadStatus(loadStatus);

        setOnClickListener(new LoadStatusClickListener(this));
    }

    public void markFinished() {
        // Progress is set to 100 before the FINISH render, and that render then replaces the 100%
        // text with the finished string.
        setProgress(100);
        loadStatus = DownloadState.FINISH;
        setLoadStatus(loadStatus);
    }

    public static StatusListener getProgressListener(LoadProgressView view) {
        return view.progressListener;
    }

    public static DownloadState getLoadStatus(LoadProgressView view) {
        return view.loadStatus;
    }

    /**
     * Changes only the field; unlike setLoadStatus it does not refresh any view.
     */
    public static DownloadState updateLoadStatus(LoadProgressView view, DownloadState status) {
        view.loadStatus = status;
        return status;
    }

    public void pauseLoad() {
        loadStatus = DownloadState.PAUSE;
        setLoadStatus(loadStatus);
    }

    public void resetLoad() {
        loadStatus = DownloadState.NO_START;
        setLoadStatus(loadStatus);
    }

    public void setDownLoadContent(String content) {
        percentText.setText(content);
    }

    public void setDownLoadImageViewRes(int resId) {
        statusIcon.setImageResource(resId);
    }

    public void setLoadStatus(DownloadState status) {
        this.loadStatus = status;

        // Reset all views to default state
        percentText.setTextColor(ContextColors.getColor(context, R.color.ac));
        // Every state starts from this baseline, so a view hidden by one state reappears when the
        // view switches to another.
        progressBar.setBackgroundResource(R.drawable.b8);
        leftIcon.setBackgroundResource(R.drawable.b9);
        progressBar.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        trailingContainer.setVisibility(View.VISIBLE);

        // NO_START hides the bar and the right icon and uses the alternate text color and left
        // background.
        if (DownloadState.NO_START == status) {
            percentText.setTextColor(ContextColors.getColor(context, R.color.bc));
            leftIcon.setBackgroundResource(R.drawable.ba);
            progressBar.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
        } else if (DownloadState.STARTING == status) {
            // STARTING and PAUSE differ only in the status icon image they set.
            statusIcon.setImageResource(R.drawable.t_);
        } else if (DownloadState.PAUSE == status) {
            statusIcon.setImageResource(R.drawable.t9);
        } else if (DownloadState.FINISH == status) {
            // Only FINISH changes the percent text; the other states keep whatever text was last
            // set.
            trailingContainer.setVisibility(View.GONE);
            percentText.setText(context.getString(R.string.ig));
        }
    }

    public void setOnClickProgressBarListener(StatusListener l) {
        progressListener = l;
    }


    public void startLoad() {
        loadStatus = DownloadState.STARTING;
        setLoadStatus(loadStatus);
    }

    /**
     * The bar width is the 105dp track in pixels times progress over 100, truncated: with a 315px
     * track and progress 40 it is 126px. Progress is not clamped.
     */
    public void setProgress(int progress) {
        percentText.setText(progress + "%");
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        int contentWidth = UnitUtils.dpToPx(context, 105.0f);
        lp.width = contentWidth * progress / 100;
        progressBar.setLayoutParams(lp);
        // Restores the default left background, replacing the alternate one that NO_START sets.
        leftIcon.setBackgroundResource(R.drawable.b9);
        progressBar.invalidate();
    }
}
