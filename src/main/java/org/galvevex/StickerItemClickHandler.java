/*
 * Handles a tap on a sticker tab account. It flags the account, acts on its TabType, then redraws
 * the panel's adapter. The cases fall through: COMMON continues into RECOMMEND, RECOMMEND
 * continues into STICKER unless the panel handled the click, and STICKER continues into SETTINGS.
 * SETTINGS and STORE end with break.
 */
package org.galvevex;

import android.view.ViewParent;

import sticker.home.StickerPanel;

import ui.panel.FilterPanel;

import app.sticker.StickerStoreActivity;

import app.CameraApplication;

public class StickerItemClickHandler implements AccountSelectListener {
    final StickerPanel panel;

    public StickerItemClickHandler(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(MenuView view, Account data, int position) {
        data.setFlagged(true);
        switch (TabType.values()[data.getVersion()]) {
            case COMMON:
                Analytics.getInstance().logEvent("editor_sticker_recent", "");
                // The recent entries replace the account's entries before the shared steps below.
                data.setEntries(FilterManager.getRecentEntries(panel.getContext()));
            case RECOMMEND:
                // A true result ends handling here; otherwise control continues into the STICKER
                // step.
                if (StickerPanel.handleItemClick(panel, view, position)) {
                    break;
                }
            case STICKER:
                String defaultVal = SharedPrefsHelper.getString(CameraApplication
                        .getInstance(), StringConstants2.STICKER_CODES_KEY, ContentViewHolder.TAG_KEY);

                // The stored value is a list of codes, each followed by a comma: adding code c to
                // "a,b," gives "a,b,c,". A null value skips the write.
                if (null != defaultVal && !defaultVal.contains(data.getCode() + ",")) {
                    defaultVal += data.getCode() + ",";
                    SharedPrefsHelper.putString(CameraApplication.getInstance(), StringConstants2.STICKER_CODES_KEY, defaultVal);
                }
            case SETTINGS:
                // This case is also reached by fall-through, so only a real SETTINGS tab logs this
                // event.
                if (TabType.values()[data.getVersion()] == TabType.SETTINGS) {
                    Analytics.getInstance().logEvent("editor_sticker_manage", "");
                }
                if (StickerPanel.getItemClickListener(panel) != null) {
                    StickerPanel.getItemClickListener(panel).onItemSelected(view, data, position);
                }
                break;
            case STORE:
                Analytics.getInstance().logEvent("editor_sticker_store", "");
                ViewParent parent = panel.recyclerView;
                // Walks up from the recycler view. The start source becomes 11 only if some
                // ancestor is a FilterPanel; otherwise the panel's current value is kept.
                while (parent.getParent() != null) {
                    if (parent.getParent() instanceof FilterPanel) {
                        StickerPanel.setStartFrom(panel, 11);
                        break;
                    }
                    parent = parent.getParent();
                }
                StickerStoreActivity.start(panel.getContext(), StickerPanel.getStartFrom(panel));
                break;
        }
        panel.adapter.notifyDataSetChanged();
    }
}
