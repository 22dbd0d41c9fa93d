/*
 * Row holder for an ImageFolder: shows the folder's first image path as a rounded thumbnail and
 * its name in upper case.
 */
package org.galvevex;

import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Vector;

import app.ui.shape.RoundImageView;

public class FileViewHolder extends BaseViewHolder {
    TextView nameView;
    RoundImageView thumbView;

    public FileViewHolder(View view) {
        super(view);
        this.thumbView = (RoundImageView)view.findViewById(R.id.p7);
        this.nameView = (TextView)view.findViewById(R.id.t_);
    }

    public void bind(Object data) {
        ImageFolder file = (ImageFolder)data;
        Vector<String> paths = file.getPaths();
        // A null or empty path list leaves both views untouched, so a recycled row keeps the
        // previous folder's image and name.
        if(paths != null && paths.size() > 0) {
            String path = paths.get(0);
            Glide.with(this.itemView.getContext()).load(new File(path)).into(this.thumbView);
            this.nameView.setText(file.getName().toUpperCase());
        }

    }
}
