/*
 * A FrameLayout that switches between a loading indicator, an empty view with a message, an error
 * view, and its own content children, according to a LoadState. The constructor adds the three
 * state views as hidden children. setState stores the state at once and posts a RefreshTask to the
 * view's queue, and applyStateVisibility is the static entry that reaches the private refresh.
 * refreshChildViews hides every child, then shows either the one state view or every other child
 * for CONTENT.
 */
package app.ui.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import widget.loading.LoadingView;

import org.galvevex.LoadState;
import org.galvevex.RefreshTask;

public class StateLayout extends FrameLayout {

    private LoadState state = LoadState.CONTENT;

    private LoadingView loadingView;

    private View emptyView;

    private TextView messageView;

    private View errorView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initLoadingView();
        initEmptyView();
        initErrorView();
    }

    private void initEmptyView(){
        // Fills the layout and centres its content; the error view uses the same parameters.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, then added explicitly so the parameters set below apply.
        emptyView = inflater.inflate(R.layout.cd,this, false);
        messageView = (TextView) emptyView.findViewById(R.id.mz);

        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.GONE);

        addView(emptyView);
    }

    private void initErrorView(){
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        errorView = inflater.inflate(R.layout.ey,this, false);

        errorView.setLayoutParams(params);
        errorView.setVisibility(View.GONE);

        addView(errorView);
    }

    private void initLoadingView(){
        // The loading indicator wraps its content and is centred.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        loadingView = new LoadingView(getContext());
        loadingView.setLayoutParams(params);

        // Starts hidden to match the default CONTENT state.
        loadingView.hide();

        addView(loadingView);
    }

    private void refreshChildViews(){
        for(int i=0; i<getChildCount(); i++){
            // Everything is hidden first so that at most one state view ends up visible.
            getChildAt(i).setVisibility(View.GONE);
        }

        for(int i=0; i<getChildCount(); i++){
            View v = getChildAt(i);

            switch (state){
                case LOADING:
                    if(v == loadingView){
                        loadingView.show();
                        // Stops as soon as the matching state view is shown; only CONTENT keeps
                        // looping to show every non-state child.
                        return;
                    }
                    break;
                case EMPTY:
                    if(v == emptyView){
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    break;
                case ERROR:
                    if(v == errorView){
                        errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    break;
                case CONTENT:
                    if(v != loadingView && v != errorView && v != emptyView){
                        v.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    public static void applyStateVisibility(StateLayout layout){
        layout.refreshChildViews();
    }

    public LoadState getState() {
        return state;
    }

    public void setState(LoadState state) {
        // Because each posted refresh reads the field when it runs, calling LOADING then CONTENT
        // quickly makes both refreshes apply CONTENT.
        this.state = state;
        this.post(new RefreshTask(this)); //Run in UI Thread
    }
}
