/*
 * Declares one lookup that returns the current Android activity.
 */
package org.galvevex;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();

}
