/*
 * View contract that displays gallery folders, along with the inherited loading indicator calls.
 */
package org.galvevex;

import java.util.ArrayList;

public interface FolderListView extends LoadingView {

    void showFolders(ArrayList<ImageFolder> list);

}
