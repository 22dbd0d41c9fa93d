/*
 * Click handler for one ColorCatalogAdapter row. It unflags the previously selected note, and if
 * the row's catalog rank is unknown it triggers an ad load and records the rank. It then forwards
 * the event to the adapter's listener, flags the note at the clicked index as the new selection
 * and refreshes the adapter.
 */
package org.galvevex;

import java.util.List;

class ColorSelectListener implements ColorClickListener {
    final ColorCatalogAdapter owner;
    final int position;

    ColorSelectListener(ColorCatalogAdapter owner, int positon) {
        this.owner = owner;
        this.position = positon;
    }

    @Override
    public void onColorSelected(BackgroundType type, int color, int alpha, int index) {
        if(owner.selected != null){
            owner.selected.setFlagged(false);
        }

        if(!ResourceManager.getInstance().getIds().contains(owner.items.get(position).getRank())){
            owner.owner.download(owner.owner.getContext());
            ResourceManager.getInstance().addId(owner.items.get(position).getRank());
        }


        if(owner.listener != null){
            owner.listener.onColorSelected(type, color, alpha, index);
        }

      // index picks a note from this row's catalog, so it has to lie within that catalog's note
      // list.
      List<Note> colors =  owner.items.get(position).getNotes();
        owner.selected = colors.get(index);
                owner.selected.setFlagged(true);
                owner.notifyDataSetChanged();
    }
}
