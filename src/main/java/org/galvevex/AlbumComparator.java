package org.galvevex;

import java.util.Comparator;

import app.photopick.PhotoPickActivity;

/**
 * Puts the picker's current album first, then orders the albums by name.
 */
public class AlbumComparator implements Comparator<ImageFolder> {
    final PhotoPickActivity activity;

    public AlbumComparator(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ImageFolder left, ImageFolder right) {
        String current = PhotoPickActivity.getCurrentCategory(activity);
        boolean leftFirst = current.equalsIgnoreCase(left.getName());
        boolean rightFirst = current.equalsIgnoreCase(right.getName());
        if (leftFirst != rightFirst) {
            return leftFirst ? -1 : 1;
        }
        return String.valueOf(left.getName()).compareToIgnoreCase(String.valueOf(right.getName()));
    }
}
