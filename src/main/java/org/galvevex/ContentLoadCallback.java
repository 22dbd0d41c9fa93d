/*
 * Receives the asynchronously loaded account list, sorts it with FilterManager using the
 * application instance, and shows it only while a view is attached; otherwise the list is dropped.
 */
package org.galvevex;

import app.CameraApplication;

import java.util.List;

class ContentLoadCallback implements ListResultListener {
    final ContentPresenter presenter;

    ContentLoadCallback(ContentPresenter contentPresenter) {
        presenter = contentPresenter;
    }

    @Override
    public void onListLoaded(List<Account> list) {

        if(this.presenter.view != null){
            FilterManager.sortItems(CameraApplication.getInstance(), list);
            this.presenter.view.showContent(list);
        }

    }
}
