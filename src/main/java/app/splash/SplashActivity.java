/*
 * Shows a prompt screen that waits on the overlay permission reported by OverlayPermissionHelper.
 * onResume finishes as soon as the permission is granted, after resetting a stored int to 0.
 * Otherwise, on API 26 and above, it posts a NetworkCheckRunnable 1500 ms later. restartOrWait
 * either starts this activity again or queues an empty message 800 ms later on the WeakHandler.
 * Other classes reach that method and the handler through the static triggerRestart and
 * getHandler.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.CountAndFinishClickListener;
import org.galvevex.NetworkCheckRunnable;
import org.galvevex.OverlayPermissionHelper;
import org.galvevex.RetryClickListener;
import org.galvevex.SharedPrefsHelper;
import org.galvevex.StringConstants2;
import org.galvevex.WeakHandler;

public class SplashActivity extends Activity {
    private WeakHandler handler;
    private Button firstButton;
    private Button secondButton;
    private TextView titleView;

    private void bindListeners() {
        firstButton.setOnClickListener(new CountAndFinishClickListener(this));
        secondButton.setOnClickListener(new RetryClickListener(this));
    }

    private void initViews() {
        firstButton = (Button) findViewById(R.id.im);
        secondButton = (Button) findViewById(R.id.in);
        titleView = (TextView) findViewById(R.id.ik);
        // The title keeps its layout text unless the launch Intent carries a non-empty string
        // under this key.
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra(StringConstants2.ce);
            if (!TextUtils.isEmpty(stringExtra)) {
                titleView.setText(stringExtra);
            }
        }
    }

    public static void startSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required by Android when startActivity is called from a context that is not
        // an activity, such as the application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void restartOrWait() {
        // Relaunching happens only when the permission is already granted. Otherwise the retry is
        // left to whatever the handler does with message 0.
        if (OverlayPermissionHelper.isOverlayPermissionGranted(getApplicationContext())) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(131072);
            startActivity(intent);
        } else {
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ar);
        this.handler = new WeakHandler(this);
        initViews();
        bindListeners();
    }

    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    protected void onResume() {
        super.onResume();
        // A granted permission resets the stored counter before closing, so the next prompt starts
        // from 0.
        if (OverlayPermissionHelper.isOverlayPermissionGranted(getApplicationContext())) {
            SharedPrefsHelper.putInt(getApplication(), StringConstants2.cf, 0);
            finish();
        } else if (Build.VERSION.SDK_INT >= 26 && this.secondButton != null) {
            this.secondButton.postDelayed(new NetworkCheckRunnable(this), 1500);
        }
    }

    public static WeakHandler getHandler(SplashActivity splashActivity) {
        return splashActivity.handler;
    }

    public static void triggerRestart(SplashActivity splashActivity) {
        splashActivity.restartOrWait();
    }
}
