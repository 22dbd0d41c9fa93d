/*
 * Rx error callback for the gallery folder scan; it only hides the loading indicator and does not
 * pass the throwable on.
 */
package org.galvevex;

import rx.functions.Action1;

class FolderErrorHandler implements Action1<Throwable> {
    final ImageFolderPresenter presenter;

    FolderErrorHandler(ImageFolderPresenter imageFolderPresenter) {
        presenter = imageFolderPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.view.hideLoading();
    }
}
