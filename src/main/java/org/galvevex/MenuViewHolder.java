/*
 * Keeps the root, icon and label views of one menu row; the root is the view MenuAdapter makes
 * clickable.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class MenuViewHolder extends ItemViewHolder {
    final MenuAdapter adapter;

    View root;
    ImageView icon;
    TextView label;

    public MenuViewHolder(MenuAdapter menuAdapter, View root) {
        super(root);
        adapter = menuAdapter;
        this.root = root;
        icon = (ImageView) root.findViewById(R.id.st);
        label = (TextView) root.findViewById(R.id.rl);
    }
}
