/*
 * Callback that receives the ResolveInfo of the app row a user clicked.
 */
package org.galvevex;

import android.content.pm.ResolveInfo;

public interface AppSelectListener {
    void onAppSelected(ResolveInfo info);
}
