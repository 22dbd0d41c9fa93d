/*
 * Abstract base whose subclasses report readiness and look up views by id; createFragment
 * instantiates a fragment by class name with the given arguments.
 */
package org.galvevex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class FragmentFactory {
   public abstract boolean isReady();

   public Fragment createFragment(Context context, String name, Bundle options) {
      return Fragment.instantiate(context, name, options);
   }

   public abstract View findView(int viewId);
}
