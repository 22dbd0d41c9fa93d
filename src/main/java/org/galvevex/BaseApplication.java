package org.galvevex;

import android.app.Application;

public class BaseApplication extends Application {
}
