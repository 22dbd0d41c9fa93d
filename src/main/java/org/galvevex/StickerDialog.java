/*
 * Bottom dialog showing a sticker grid with a title and one button. The views are looked up once
 * in the constructor, the window is resized when it is attached, and callers supply the button
 * listener and the grid adapter.
 */
package org.galvevex;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.CameraApplication;

import com.bcorn.cermera.bctor.R;

public class StickerDialog extends Dialog {

    private TextView titleView;

    private TextView cancelButton;

    private RecyclerView stickerList;


    public StickerDialog(Context context) {
        super(context, R.style.kd);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.ep);
        titleView = (TextView) findViewById(R.id.tz);
        stickerList = (RecyclerView) findViewById(R.id.u1);
        cancelButton = (TextView) findViewById(R.id.u2);
    }

    @Override
    public void onAttachedToWindow() {
        Window dialogWindow = getWindow();

        // Uses the application's display metrics, so the size follows the whole screen.
        DisplayMetrics dm = CameraApplication.getInstance().getResources().getDisplayMetrics();

        int w = dm.widthPixels;
        int h = dm.heightPixels;

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = w;
        // Full screen width, and the screen height divided by 1.6; for example, 1920 pixels gives
        // 1200.
        lp.height = (int) (h / 1.6f);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    public StickerDialog setConfirmClickListener(View.OnClickListener listener) {

        // The listener goes on the view held in cancelButton; returning this lets calls be
        // chained.
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public void setStickerAdapter(AppListAdapter adapter) {
        // Each call sets a new three-column grid layout manager.
        stickerList.setLayoutManager(new GridLayoutManager(getContext(),3));
        stickerList.setAdapter(adapter);
    }
}
