/*
 * Row action callbacks for one file-list entry, fixed to the position it had when bound. onCancel
 * moves that Account to the front, redraws and saves the new order. onRefresh deletes the entry's
 * two folders and drops its code from the saved id list. It removes the row only if the stored
 * folder was deleted.
 */
package org.galvevex;

import app.CameraApplication;

import java.io.File;

class DeleteClickListener implements RowActionCallback {
    final FileListAdapter adapter;
    final int position;

    DeleteClickListener(FileListAdapter adapter2, int position2) {
        adapter = adapter2;
        position = position2;
    }

    @Override
    public void onCancel() {
        Account account = (Account) adapter.getItems().get(position);
        adapter.getItems().remove(position);
        adapter.getItems().add(0, account);
        adapter.notifyDataSetChanged();
        FilterManager.saveSortOrder(adapter.context, adapter.getItems(), 0);
    }

    @Override
    public void onRefresh() {

        if (adapter.getItems() != null) {

            // Both paths are built from the item's code turned into a string.
            String downloadedPath = FilterManager.getStorePath(((Account) adapter.getItem(position)).getCode() + "");
            FilterManager.deleteRecursively(new File(FilterManager.getFilePathForName(((Account) adapter.getItem(position)).getCode() + "")));
            boolean isDeleted = FilterManager.deleteRecursively(new File(downloadedPath));

            // drop this item's code from the comma-separated list kept in preferences
            String clubGuides = SharedPrefsHelper.getString2(CameraApplication.getInstance(),
                    StringConstants2.KEY_ID_LIST, ContentViewHolder.TAG_KEY);
            String aGuide = ((Account) adapter.getItem(position)).getCode() + ",";

            // This removes every whole "code," entry; a code that merely ends with this code is kept.
            String paddedGuides = "," + clubGuides;
            // Example: the list "12,5,7," and code 5 give ",12,5,7,", which holds ",5,", so the
            // result is ",12,7," trimmed to "12,7,".
            if (paddedGuides.contains("," + aGuide)) {
                String newClubs = paddedGuides.replace("," + aGuide, ",").substring(1);
                SharedPrefsHelper.putString(CameraApplication.getInstance(), StringConstants2.KEY_ID_LIST, newClubs);
            }

            // Only a successful delete of the stored folder removes the row, so a failed delete
            // leaves it listed.
            if (isDeleted) {
                adapter.notifyDataSetChanged();
                adapter.getItems().remove(position);
                FilterManager.saveSortOrder(adapter.context, adapter.getItems(), 0);
            }
        }
    }
}
