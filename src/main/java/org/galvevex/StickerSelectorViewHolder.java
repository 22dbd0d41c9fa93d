package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import java.io.File;

class StickerSelectorViewHolder extends BaseViewHolder{

    final StickerSelectorView owner;

    private View itemRoot;

    private ImageView titleImage;

    private ImageView checkImage;

    public StickerSelectorViewHolder(StickerSelectorView owner,View itemView) {
        super(itemView);
        this.owner = owner;
        itemRoot = itemView;
        titleImage = (ImageView) itemView.findViewById(R.id.rj);

        checkImage = (ImageView) itemView.findViewById(R.id.rp);
    }


    /**
     * COMMON labels are full paths. Other labels are file names inside the sticker folder.
     */
    public void bind(String stickerPath, Settings2 settings, TabType stickerType) {
        String path = stickerType == TabType.COMMON ? settings.getLabel() : stickerPath + File.separator + settings.getLabel();
        // The bitmap may be null if the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        titleImage.setImageBitmap(bitmap);

        // The check mark is shown only for enabled settings.
        checkImage.setVisibility(settings.isEnabled() ? View.VISIBLE:View.GONE);
    }
}
