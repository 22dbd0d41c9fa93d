/*
 * Row holder that adds nothing to BaseViewHolder and binds no data.
 */
package org.galvevex;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
