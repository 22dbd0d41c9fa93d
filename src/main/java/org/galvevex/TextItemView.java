/*
 * Text view whose size, color, alignment, text and fake bold all come from a piece's data in
 * setSize. The data's url string must parse with Color.parseColor, for example "#FF0000", or
 * setSize throws IllegalArgumentException.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

public class TextItemView extends BaseTextView implements SizeAware {

    private ClientConfig item;

    private void setTextGravity(int gravity) {
        // Any value other than -1, 0 or 1 falls back to left alignment, the same as -1.
        switch (gravity) {
            case -1:
                this.setGravity(Gravity.LEFT);
                break;
            case 0:
                this.setGravity(Gravity.CENTER);
                break;
            case 1:
                this.setGravity(Gravity.RIGHT);
                break;
            default:
                this.setGravity(Gravity.LEFT);

        }
    }


    public TextItemView(Context context) {
        super(context);
    }

    @Override
    public void setSize(ResultStruct item) {
        this.item = item.getData();
        setTextSize(this.item.getCount());
        setTextColor(Color.parseColor(this.item.getUrl()));
        setTextGravity(this.item.getOrder());
        setText(this.item.getTitle());
        getPaint().setFakeBoldText(this.item.isHidden());
        invalidate();
    }

}
