package widget.loading;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The spinning wheel that a StateLayout shows while it loads.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
