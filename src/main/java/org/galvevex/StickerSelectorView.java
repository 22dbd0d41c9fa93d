/*
 * Frame layout holding a four-column sticker grid. Each constructor inflates the layout, sets up
 * the grid with spacing based on screen density, and creates the StickerAdapter that callers fill
 * through getStickerSelecteadAdapter.
 */
package org.galvevex;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

/**
 * this is a selector view of the stickers
 *
 */
public class StickerSelectorView extends FrameLayout {

    private StickerAdapter stickerAdapter;


    public StickerSelectorView(Context context) {
        super(context);
        initView();
    }

    public StickerSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StickerSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StickerAdapter getStickerSelecteadAdapter(){
        return stickerAdapter;
    }


    public void initView() {


        LayoutInflater.from(getContext()).inflate(R.layout.dr, this, true);

        RecyclerView sticker = (RecyclerView) findViewById(R.id.ri);
        sticker.setLayoutManager(new GridLayoutManager(getContext(), 4));

        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 15 dp to pixels, rounded to nearest: a density of 3.0 gives 45, and half of
        // that, 22, goes to the decoration.
        int spacingInPixels = (int) (15 * density + 0.5f);
        sticker.addItemDecoration(new GridSpacingDecoration(spacingInPixels/2, 4));
        stickerAdapter = new StickerAdapter(this,getContext());
        sticker.setAdapter(stickerAdapter);

    }


}
