/*
 * Supplies a two-page pager in the photo editor: the editor at position 0 and a shop page at 1.
 * Both pages are built once, in the constructor, and wired to the owning activity.
 */
package org.galvevex;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import photo.editor.PhotoEditActivity;

public class EditPagerAdapter extends PagerFragmentAdapter {
    private final PhotoEditActivity owner;

    EditorFragment firstPage;
    EventFragment secondPage;

    public EditPagerAdapter(PhotoEditActivity owner, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = owner;
        // The same fragment instances are returned on every getItem call; new ones are never made.
        firstPage = new EditorFragment();
        // The owner must implement FeatureMarker and EditorEventListener, or these casts throw.
        firstPage.setCallback((FeatureMarker) owner);
        firstPage.setListener((EditorEventListener) owner);
        secondPage = new ShopFragment();
        secondPage.setOwner(owner);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = firstPage;
                break;
            case 1:
                fragment = secondPage;
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two cases in getItem.
        return 2;
    }
}
