/*
 * Empty marker type that bounds the view type parameter of BasePresenter.
 */
package org.galvevex;

public interface MvpView {
}
