/*
 * Item view that inflates its own layout into itself on construction and exposes the rounded
 * image, the delete icon and the delete container found in it. Both shorter constructors chain to
 * the three-argument one, so the lookup runs in every construction path. Each getter returns
 * whatever findViewById found, which is null if the layout lacks that id.
 */
package org.galvevex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import app.ui.shape.RoundImageView;

public class ImageItemView extends RelativeLayout {
    private RoundImageView imageView;
    private ImageView ivDelete;
    private RelativeLayout rlDelete;

    public ImageItemView(Context context) {
        this(context, null);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context) {
        // Passing this as root attaches the inflated layout to this RelativeLayout and returns
        // this, so the following lookups search the item itself.
        View view = LayoutInflater.from(context).inflate(R.layout.g_, this);
        ivDelete = (ImageView) view.findViewById(R.id.z8);
        // Stored as RoundImageView but handed out by getImageView as its ImageView supertype.
        imageView = (RoundImageView) view.findViewById(R.id.z6);
        rlDelete = (RelativeLayout) view.findViewById(R.id.z7);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }

    public RelativeLayout getRlDelete() {
        return rlDelete;
    }
}
