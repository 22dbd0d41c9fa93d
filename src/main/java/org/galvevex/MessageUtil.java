package org.galvevex;

import android.content.Context;

/**
 * See ToastUtil.
 */
public class MessageUtil {

    public static void showMessage(Context context, String text) {
        ToastUtil.show(context, text);
    }
}
