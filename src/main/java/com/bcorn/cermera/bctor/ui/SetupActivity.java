package com.bcorn.cermera.bctor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: starts the screen given to setTargetActivity and finishes. With no target set it
 * only finishes.
 */
public class SetupActivity extends Activity {
    private static Class<? extends Activity> targetActivity;

    public static void setTargetActivity(Class<? extends Activity> target) {
        targetActivity = target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (targetActivity != null) {
            startActivity(new Intent(this, targetActivity));
        }
        finish();
    }
}
