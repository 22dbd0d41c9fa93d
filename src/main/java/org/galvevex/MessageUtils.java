package org.galvevex;

import android.content.Context;

/**
 * See ToastUtil.
 */
public class MessageUtils {

    public static void show(Context context, String text) {
        ToastUtil.show(context, text);
    }
}
