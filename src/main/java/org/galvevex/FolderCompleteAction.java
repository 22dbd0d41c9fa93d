package org.galvevex;

/**
 * On completion, hides the loading state.
 */
class FolderCompleteAction implements hqo {
    final ImageFolderPresenter presenter;

    FolderCompleteAction(ImageFolderPresenter imageFolderPresenter) {
        presenter = imageFolderPresenter;
    }

    @Override
    public void z() {
        this.presenter.view.hideLoading();
    }
}
