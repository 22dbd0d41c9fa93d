/*
 * Row holder for a saved sticker in a list that can be in delete or move-to-top mode. bind loads
 * the thumbnail from disk, sets the title, and shows the delete or move-to-top button according to
 * the PosterAction. setActions attaches click listeners that both pass on to one
 * RowActionCallback.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import java.io.File;

import app.ui.shape.RoundImageView;

public class StickerViewHolder extends BaseViewHolder {
    private final TextView titleView;
    private final RoundImageView thumbView;
    private final ImageButton deleteButton;
    private final ImageButton moveTopButton;

    public StickerViewHolder(View view) {
        super(view);
        this.titleView = (TextView)view.findViewById(R.id.ug);
        this.thumbView = (RoundImageView)view.findViewById(R.id.uf);
        this.deleteButton = (ImageButton)view.findViewById(R.id.uh);
        this.moveTopButton = (ImageButton)view.findViewById(R.id.ui);
    }

    public void bind(Account data, PosterAction action, String extra) {
        // A null account leaves the row as the last bind set it.
        if(data != null) {
            StringBuilder path = new StringBuilder();
            // Same path scheme as ContentViewHolder, stickerDir/code/nickname; decodeFile gives
            // null for a missing file, which clears the thumbnail.
            path.append(AppPaths.stickerDir).append(File.separator).append(data.getCode()).append(File.separator).append(data.getNickname());
            Bitmap bitmap = BitmapFactory.decodeFile(path.toString());
            this.thumbView.setImageBitmap(bitmap);
            this.titleView.setText(data.getTitle());
            // Delete shows only in DELETE mode when extra is non-null and does not contain the
            // title. Matching is by substring: with extra "ab,cd", the title "b" hides the button
            // and the title "e" shows it. A null extra hides it.
            int deleteVisibility = (action == PosterAction.DELETE?(extra !=null&& !extra.contains(data.getTitle()))?View.VISIBLE : View.GONE : View.GONE);
            // Move-to-top shows only in MOVETOP mode, whatever extra holds.
            int moveTopVisibility = (action != PosterAction.MOVETOP)?View.GONE :View.VISIBLE;
            this.deleteButton.setVisibility(deleteVisibility);
            this.moveTopButton.setVisibility(moveTopVisibility);
        }
    }

    public void setActions(RowActionCallback callback) {
        // A null callback leaves any listeners from an earlier call in place.
        if(callback != null) {
            this.deleteButton.setOnClickListener(new DeleteButtonClickListener(this, callback));
            this.moveTopButton.setOnClickListener(new MoveTopClickListener(this, callback));
        }
    }
}
