/*
 * Adapter over Account entries drawn by StickerViewHolder. At construction it builds a
 * comma-separated list of asset file names once. Every bind passes the account, the current action
 * mode and that list to the holder, then attaches a DeleteClickListener tied to the row's
 * position. Changing the action mode redraws all rows.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.io.IOException;
import java.util.List;

import app.ui.state.StateLayout;

public class FileListAdapter extends BaseListAdapter<Object, ItemViewHolder> {

    /**
     * Rows start in delete mode until setActionMode picks another.
     */
    private PosterAction actionMode = PosterAction.DELETE;
    private String fileList;
    private StateLayout stateLayout;

    public FileListAdapter(Context context) {
        super(context);
        fileList = buildAssetList(context);
    }

    private String buildAssetList(Context context) {
        StringBuffer buffer = new StringBuffer();
        try {
            String[] assetsFile = context.getAssets().list(StringConstants2.ASSET_DIR);
            // All names but the last two are kept, each followed by a comma: five names a to e
            // give "a,b,c,". With two or fewer names the loop does not run and nothing is added; a
            // failed listing also adds nothing.
            int length = assetsFile.length - 2;
            for (int i = 0; i < length; i++) {
                buffer.append(assetsFile[i] + ",");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    public PosterAction getActionMode() {
        return actionMode;
    }

    public void setStateLayout(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    /**
     * Shows the list in place of the loading state.
     */
    public void hideLoading() {
        // setStateLayout must have been called first.
        stateLayout.setState(LoadState.CONTENT);
    }

    /**
     * Replaces the rows; the caller refreshes the view.
     */
    public void setItems(List<Account> items) {
        clear();
        addAll(items);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem((StickerViewHolder) holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public StickerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, Object item) {
        bindEntry((StickerViewHolder) holder, (Account) item);
    }

    protected void bindEntry(StickerViewHolder holder, Account account) {

    }

    public void setActionMode(PosterAction actionMode) {
        // A null mode is ignored and causes no redraw.
        if (actionMode != null) {
            this.actionMode = actionMode;
            notifyDataSetChanged();
        }
    }

    public void bindItem(StickerViewHolder holder, int position) {
        // The base binding runs first, then this holder's data and actions are set.
        super.onBindViewHolder(holder, position);
        Account account = (Account) getItem(position);
        holder.bind(account, actionMode, fileList);
        holder.setActions(new DeleteClickListener(this, position));
    }

}
