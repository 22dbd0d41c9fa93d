/*
 * Binds a ResourceInfo to a row: sets one image from its resource id and shows a second view only
 * while the info is visible.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

public class ResourceViewHolder extends BaseViewHolder {
    private final View itemView;

    public ResourceViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    /**
     * Both views are looked up again on each bind instead of being kept in fields.
     */
    public void bind(ResourceInfo info) {
        ((ImageView)this.itemView.findViewById(R.id.tk)).setImageResource(info.getImageRes());
        this.itemView.findViewById(R.id.tl).setVisibility(info.isVisible()? View.VISIBLE : View.GONE);
    }
}
