/*
 * Presenter that starts an async item load through FilterManager; the result reaches the view
 * through ContentLoadCallback, which first checks that a view is attached.
 */
package org.galvevex;

public class ContentPresenter extends BasePresenter<ContentView> {

    public static final String TAG = StringConstants2.CONTENT_TAG;

    public ContentPresenter(){

    }
    public void loadContent(){
        FilterManager.loadItemsAsync(new ContentLoadCallback(this));
    }

    @Override
    public void attachView(ContentView baseView) {
        super.attachView(baseView);
    }
}
