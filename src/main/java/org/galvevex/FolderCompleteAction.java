/*
 * Rx completion callback for the gallery folder scan; it hides the folder presenter's loading
 * indicator.
 */
package org.galvevex;

import rx.functions.Action0;

class FolderCompleteAction implements Action0 {
    final ImageFolderPresenter presenter;

    FolderCompleteAction(ImageFolderPresenter imageFolderPresenter) {
        presenter = imageFolderPresenter;
    }

    @Override
    public void call() {
        this.presenter.view.hideLoading();
    }
}
