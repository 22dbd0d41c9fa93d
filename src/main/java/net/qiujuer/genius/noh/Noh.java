/*
 * Reports whether the app counts as promoted, which is true when a referrer exists or the stored
 * promotion flag is set (default false), and writes events to the debug log.
 */
package net.qiujuer.genius.noh;

import android.content.Context;
import android.util.Log;

import app.referrer.ReferrerUtils;

import org.galvevex.PrefsUtil;
import org.galvevex.StringConstants2;

public class Noh {
  public static boolean isPromotion(Context context) {
    return ReferrerUtils.hasReferrer(context) || PrefsUtil
        .getBoolean(context, StringConstants2.KEY_PROMOTION, false);
  }

  public static void sendEvent(String event){
    Log.d("myDemo",event);
  }
}
