package org.galvevex;

import java.util.ArrayList;

/**
 * Hands the loaded folders to the view. This assumes the view is still attached.
 */
class FolderListSubscriber implements hqp<ArrayList<ImageFolder>> {
    final ImageFolderPresenter presenter;

    FolderListSubscriber(ImageFolderPresenter imageFolderPresenter) {
        presenter = imageFolderPresenter;
    }

    @Override
    public void z(ArrayList<ImageFolder> imageFolders) {
        ((FolderListView) this.presenter.view).showFolders(imageFolders);
    }
}
