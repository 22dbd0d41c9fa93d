/*
 * Row holder for one FileEntry: loads the file at its path into a rounded thumbnail with Glide and
 * shows a mark while the entry is selected.
 */
package org.galvevex;

import android.view.View;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;

import java.io.File;

import app.ui.shape.RoundImageView;

public class FileItemHolder extends BaseViewHolder {
    RoundImageView thumbView;
    private final View selectedMark;

    public FileItemHolder(View view) {
        super(view);
        this.thumbView = (RoundImageView)view.findViewById(R.id.p7);
        this.selectedMark = view.findViewById(R.id.tc);
    }

    public void bind(Object data) {
        // bind takes an Object and casts it, so anything other than a FileEntry throws
        // ClassCastException.
        FileEntry entry = (FileEntry)data;
        String path = entry.path;
        Glide.with(this.itemView.getContext()).load(new File(path)).into(this.thumbView);
        this.selectedMark.setVisibility(entry.selected?View.VISIBLE : View.GONE);
    }
}
