package org.galvevex;

import android.app.Activity;

import app.editor.view.EditorView;
import app.settings.SettingActivity;

/**
 * Handles menu picks: store and search are ignored, settings opens, others go to the panel.
 */
public class StickerGridClickListener implements AccountSelectListener {
    final EditorView host;

    public StickerGridClickListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(MenuView menuView, Account account, int position) {
        if (account.getVersion() == TabType.STORE.ordinal() || account.getVersion() == TabType.SEARCH.ordinal()) {
            return;
        }

        // With a non-Activity context, settings does not open; 9527 is the request code.
        if (account.getVersion() == TabType.SETTINGS.ordinal()) {
            if (host.getContext() instanceof Activity)
                SettingActivity.startForResult((Activity) host.getContext(), 9527);

        } else {
            // The popup's stickers are replaced by the account's before it shows.
            EditorView.getPanel(host).setStickers(account);
            EditorView.getPanel(host).showWindow();
        }
    }
}
