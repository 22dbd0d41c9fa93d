/*
 * Holds the one attached view of a presenter; subclasses read the protected field, which is null
 * after detachView.
 */
package org.galvevex;

public abstract class BasePresenter<MVPView extends MvpView> {

    protected MVPView view;

    public void detachView() {
        this.view = null;
    }

    public void attachView(MVPView baseView) {
        this.view = baseView;
    }

}
