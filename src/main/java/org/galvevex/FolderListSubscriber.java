/*
 * Rx success callback that passes the list of gallery folders to the attached view's showFolders.
 */
package org.galvevex;

import java.util.ArrayList;

import rx.functions.Action1;

class FolderListSubscriber implements Action1<ArrayList<ImageFolder>> {
    final ImageFolderPresenter presenter;

    FolderListSubscriber(ImageFolderPresenter imageFolderPresenter) {
        presenter = imageFolderPresenter;
    }

    @Override
    public void call(ArrayList<ImageFolder> imageFolders) {
        this.presenter.view.showFolders(imageFolders);
    }
}
