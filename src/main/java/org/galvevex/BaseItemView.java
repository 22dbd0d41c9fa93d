package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Abstract implementation for item view. Subclasses override the methods
 * needed to show the data on screen.
 * 
 * @param <T> The type of data shown in this view.
 */
public abstract class BaseItemView<T>
{
    public Context context;
    public View rootView;
    public T data;
    
    protected LayoutInflater inflater; 
    ImageView firstButton;
    ImageView secondButton;
    ImageView thirdButton;
    ImageView fourthButton;
    
    public BaseItemView(Context context, T data)
    {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    
    /**
     * The root view is created only once, but initViews and updateViews run on every call, so
     * listeners and images are set again each time.
     */
    public View getView(ViewGroup container)
    {
        if (null == rootView)
        {
            createView(container);
        }
        initViews();
        updateViews();
        return rootView;
    }
    
    /**
     * Creates the root view. Called only while there is no root view yet.
     */
    protected abstract void createView(final ViewGroup container);
    
    /**
     * Called after initViews each time the view is requested.
     */
    protected abstract void updateViews();
    
    /**
     * Finds and sets up the views of the root view.
     */
    public abstract void initViews();
}
