/*
 * Groups the device's external images by MediaStore bucket into ImageFolder entries, each with a
 * display name, a directory path and its image paths. getFolders runs the query only until one
 * succeeds and caches the result in the folders map; later calls copy the map's values into a new
 * list. Rows arrive ordered by modification date in the configured direction, so each folder's
 * paths keep that order. A folder's name and directory come from the first row seen for its
 * bucket.
 */
package org.galvevex;

import android.database.Cursor;
import android.provider.MediaStore;

import app.CameraApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 图库文件夹加载器
 */

public class ImageFolderLoader {

     /**
      * Keyed by bucket id. It lives as long as the loader and is only added to, so results from
      * the query stay for every later call.
      */
     HashMap<String,ImageFolder> folders = new HashMap<>();

    /**
     * Set only after a non-null cursor has been read, so a null cursor leaves it false and the
     * next getFolders queries again.
     */
    private boolean loaded = false;

    private void loadFolders() {

        String[] projection = new String[] { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.PICASA_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME };


        // All external images are queried with no row filter; the order clause is DATE_MODIFIED
        // followed by the configured direction.
        Cursor cur = CameraApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, // Which columns to return
                null, // Which rows to return (all rows)
                null, // Selection arguments (none)
                // Ordering
                MediaStore.Images.Media.DATE_MODIFIED + " " + StringConstants2.SORT_ORDER);
        if (cur != null) {
            // An empty result skips the loop but still closes the cursor and marks the loader as
            // loaded.
            if (cur.moveToFirst()) {
                int indexId = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int indexPath = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int indexPlace = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int indexBucketId = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

                // Any exception in the row loop ends it quietly; folders collected so far are kept
                // and the loader is still marked loaded.
                try {
                    do {

                        // The file name between the last "/" and the last ".". A file name with no
                        // dot is taken whole.
                        String fullPath = cur.getString(indexPath);
                        int nameStart = fullPath.lastIndexOf("/") + 1;
                        int nameEnd = fullPath.lastIndexOf(".");
                        // Example: for "/sdcard/a.b/photo", nameStart is 12 and nameEnd is 9, so
                        // the whole "photo" is taken; "/sdcard/IMG_1.jpg" gives "IMG_1".
                        String inum = fullPath.substring(nameStart,
                                nameEnd >= nameStart ? nameEnd : fullPath.length());

                        // skip images with a blank file name or an excluded suffix
                        int nameLength = inum.replaceAll(" ", "").length();
                        // Spaces are removed before measuring, so a name made only of spaces
                        // counts as blank.
                        if (nameLength <= 0 || cur.getString(indexPath).endsWith(StringConstants2.EXCLUDED_SUFFIX)) {
                            // In a do-while, continue jumps to the moveToNext condition, so a
                            // skipped row still advances the cursor.
                            continue;
                        }
                        cur.getString(indexId);
                        String path = cur.getString(indexPath);

                        String place = cur.getString(indexPlace);
                        String bucketId = cur.getString(indexBucketId);
                        ImageFolder folder = folders.get(bucketId);
                        // The first image of a bucket creates its folder, so name and directory
                        // come from that first row.
                        if(folder == null){
                            folder = new ImageFolder();
                            folders.put(bucketId,folder);
                            folder.setName(place);
                            // Example: "/sdcard/DCIM/IMG_1.jpg" gives the directory
                            // "/sdcard/DCIM".
                            folder.setPath(path.substring(0,path.lastIndexOf("/")));
                        }
                        // The path list is created on first use when the folder has none.
                        if(folder.getPaths() == null){
                            folder.setPaths(new Vector<String>());
                        }

                        folder.getPaths().add(path);

                    } while (cur.moveToNext());
                } catch (Exception e) {

                }
            }
            cur.close();

            loaded = true;

        }

    }

    /**
     * Returns a fresh list on each call, so callers may change it without touching the cache,
     * though the ImageFolder objects are shared; HashMap iteration leaves folder order undefined.
     */
    public ArrayList<ImageFolder> getFolders(){
        if(!loaded){
            loadFolders();
        }

        ArrayList<ImageFolder> folders = new ArrayList<>();
        // this.folders is needed because the local list shadows the field of the same name.
        Set<Map.Entry<String, ImageFolder>> set
                = this.folders.entrySet();
        Iterator<Map.Entry<String, ImageFolder>> entries = set.iterator();

        while (entries.hasNext()){
            Map.Entry<String, ImageFolder> entry
                    = entries.next();
            folders.add(entry.getValue());
        }

        return  folders;
    }


}
