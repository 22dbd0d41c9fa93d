/*
 * List adapter for the stickers of one Account. setData works out the tab type and sticker folder
 * from the account and replaces the items with its entries. Each row then binds a Settings2 entry
 * together with that folder and type.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.io.File;

public class StickerAdapter extends BaseListAdapter<Object, BaseViewHolder> {


    private String stickerPath;
    private TabType stickerType;
    final StickerSelectorView owner;

    public StickerAdapter(StickerSelectorView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerHolder(parent,viewType);
    }

    public TabType getStickerType() {
        return stickerType;
    }


    public StickerSelectorViewHolder createStickerHolder(ViewGroup parent, int viewType){
        StickerSelectorViewHolder viewHolder;

        View view = LayoutInflater.from(context).inflate(R.layout.dt, parent, false);

        viewHolder = new StickerSelectorViewHolder(owner,view);
        return viewHolder;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object data) {
        // Passes the generic bind to the typed overload, so items must be Settings2 and holders
        // must be StickerSelectorViewHolder.
        bindItem((StickerSelectorViewHolder)holder,(Settings2)data);
    }

    public void setData(Account data) {


        // Null data or null entries keep the previous list, path and type.
        if (null == data || null == data.getEntries() ) return;

        // The version is used as an index into TabType; a value outside the enum's range throws.
        this.stickerType = TabType.values()[data.getVersion()];
        // For example, code "abc" gives STICKER_DIR, the separator, then abc.
        this.stickerPath = AppPaths.STICKER_DIR + File.separator + data.getCode();

        clear();
        addAll(data.getEntries());
    }

    protected void bindItem(StickerSelectorViewHolder holder, Settings2 data) {

        holder.bind(stickerPath,data,stickerType);

    }
}
