/*
 * Creates a StickerPickerFragment carrying the selected photo paths under "selectPhotos" and reads
 * them back into the fragment's photoPaths. build attaches the bundle; injectArguments must run
 * later on the created fragment and throws IllegalStateException when the bundle or key is absent.
 */
package org.galvevex;

import android.os.Bundle;

import java.util.ArrayList;

public final class TemplateFragmentBuilder {
    private final Bundle args = new Bundle();

    public TemplateFragmentBuilder(ArrayList<String> selectPhotos) {
        this.args.putStringArrayList("selectPhotos",selectPhotos);
    }

    public static final void injectArguments(StickerPickerFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if(arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else {
            if(arguments.containsKey("selectPhotos")) {
                // A key holding null still passes containsKey, so photoPaths can end up null.
                fragment.photoPaths = arguments.getStringArrayList("selectPhotos");
            } else {
                throw new IllegalStateException("required argument selectPhotos is not set");
            }
        }
    }

    public StickerPickerFragment build() {
        StickerPickerFragment fragment = new StickerPickerFragment();
        fragment.setArguments(this.args);
        return fragment;
    }
}
