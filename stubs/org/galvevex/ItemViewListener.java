/*
 * Stands in for the coverflow library's PagerContainer.PageItemClickListener, which the code names
 * ItemViewListener in its own package: told which page of the container's pager was tapped.
 */
package org.galvevex;

import android.view.View;

public interface ItemViewListener {
    void onItemView(View view, int position);
}
