/*
 * Adapter over Account entries shown by ContentViewHolder, with one optional selected entry.
 * Callers find a row by a status string, which matches the profile's type when the account has a
 * profile and its code otherwise. They then set that row's level: 1 with a progress value, 2 with
 * placeholders and fields copied from the profile, or 3. Each row's view type is the account's
 * version.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class SelectableAdapter extends MenuView<ItemViewHolder> {
    private final Context context;
    public Account selected;

    public List<Account> items;
    public AccountSelectListener listener;

    public SelectableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getVersion();
    }

    /**
     * Returns the index of the first account whose key equals the given string, or -1, skipping
     * null entries; the string must not be null. Example: an account with no profile and code 42
     * matches "42".
     */
    public int indexOfItem(String string) {
        for (Account account : items) {
            if (account == null) continue;

            if (account.getProfile() == null) {
                if (string.equals("" + account.getCode())) {
                    return items.indexOf(account);
                }
            } else {
                if (string.equals(account.getProfile().getType() + "")) {
                    return items.indexOf(account);
                }
            }
        }

        return -1;
    }

    public void refreshItem(String status) {
        int index = indexOfItem(status);
        if (index != -1) {
            ResourceManager.applyLevel(items.get(index), 3);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem((ContentViewHolder) holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ContentViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.e4, parent, false);
        ContentViewHolder holder = new ContentViewHolder(view);

        if (viewType == TabType.RECOMMEND.ordinal()) {
            // Holders of the RECOMMEND type are never reused for other rows.
            holder.setIsRecyclable(false);
        }

        return holder;
    }

    public void clearSelection() {
        if (selected != null) {
            // The previous selection's flag is cleared before the reference is dropped.
            selected.setFlagged(false);
        }

        selected = null;
        notifyDataSetChanged();
    }

    /**
     * After marking an item level 2, it gets one entry per sticker of its pack (the profile's
     * width), and its title and code are taken from the profile, which must be non-null.
     */
    public void updateItemState(String status) {
        int index = indexOfItem(status);
        if (index != -1) {
            ResourceManager.applyLevel(items.get(index), 2);
            items.get(index).setEntries(FilterManager.createPlaceholders(items.get(index).getProfile().getWidth()));
            items.get(index).setTitle(items.get(index).getProfile().getSubtitle());
            items.get(index).setCode(items.get(index).getProfile().getType());
            notifyDataSetChanged();
        }
    }

    public void setItemProgress(String status, int progress) {
        int index = indexOfItem(status);
        if (index != -1) {
            items.get(index).setOffset(progress);
            // No redraw is requested here, so the new progress shows only on the next bind.
            ResourceManager.applyLevel(items.get(index), 1);
        }
    }

    public void setItems(List<Account> list) {
        // A null list is ignored and keeps the current items.
        if (list != null) {
            items = list;
            notifyDataSetChanged();
        }

    }

    public void setOnSelectListener(AccountSelectListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void bindItem(ContentViewHolder holder, int position) {

        // Positions beyond the list are skipped; for example, position 3 with 3 items binds
        // nothing.
        if (items == null || (items.size() < position + 1)) {
            return;
        }

        holder.bind(items.get(position));
        // Each bind attaches a new listener carrying the row's position.
        holder.itemView.setOnClickListener(new SelectableItemClickListener(this, position));
    }

    public void setSelected(Account entity) {
        // Only the old entry's flag is changed here; no redraw is requested.
        if (this.selected != null) {
            this.selected.setFlagged(false);
        }

        if (entity != null) {
            this.selected = entity;
        }
    }

}
