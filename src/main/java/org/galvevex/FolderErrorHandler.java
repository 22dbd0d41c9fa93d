package org.galvevex;

/**
 * On error, only hides the loading state. The error itself is dropped.
 */
class FolderErrorHandler implements hqp<Throwable> {
    final ImageFolderPresenter presenter;

    FolderErrorHandler(ImageFolderPresenter imageFolderPresenter) {
        presenter = imageFolderPresenter;
    }

    @Override
    public void z(Throwable throwable) {
        this.presenter.view.hideLoading();
    }
}
