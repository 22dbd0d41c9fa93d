/*
 * Binds a StatusInfo to a row: the icon resource becomes the image view's background, and two more
 * views show only while the status is active.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

public class StatusViewHolder extends BaseViewHolder {
    private final View itemView;

    public StatusViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    /**
     * Views are looked up again on each bind; the icon goes in as the background, so any image
     * content the view already has stays drawn on top.
     */
    public void bind(StatusInfo status) {
        ((ImageView)this.itemView.findViewById(R.id.th)).setBackgroundResource(status.getIconRes());
        this.itemView.findViewById(R.id.ti).setVisibility(status.isActive()? View.VISIBLE : View.GONE);
        this.itemView.findViewById(R.id.tj).setVisibility(status.isActive()? View.VISIBLE : View.GONE);
    }
}
