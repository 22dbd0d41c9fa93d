/*
 * Popup window, full width and 600 pixels tall, that hosts a StickerSelectorView and closes when
 * its close area is tapped. Item clicks on the selector's adapter go through
 * StickerSelectListener, which reads the listener field to report a sticker path. setStickers
 * pushes new data to that adapter.
 */
package org.galvevex;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

public class StickerPopup extends BasePopupWindow {


    private StickerSelectorView stickerView;

    private RelativeLayout closeArea;

    PathListener listener;

    private final StickerAdapter adapter ;

    public StickerPopup(Context context) {
        super(context, null, R.style.ke);
        stickerView = new StickerSelectorView(context);

        closeArea = (RelativeLayout) stickerView.findViewById(R.id.pb);
        closeArea.setOnClickListener(new StickerDismissListener(this));

        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(stickerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(600);

        // If the selector exposes no adapter, no click handler is attached and setStickers does
        // nothing.
        adapter = stickerView.getStickerSelecteadAdapter();
        if(adapter != null){
            adapter.setOnItemClickListener(new StickerSelectListener(this));
        }
    }

    public void setStickers(Account data){
        if(adapter != null){
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A null listener is ignored, so an earlier listener cannot be cleared this way.
     */
    public void setOnStickerSelectedListener(PathListener listener){
        if(listener != null){
           this.listener = listener;
        }

    }


}
