package org.galvevex;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. Each one is kept on the ActivityStack from onCreate to onDestroy,
 * so it can be finished by class from elsewhere.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    public FragmentManager getPagerFragmentManager() {
        return getSupportFragmentManager();
    }
}
