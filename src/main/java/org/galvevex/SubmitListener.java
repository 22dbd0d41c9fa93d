/*
 * Receives the entered text and the popup's keepText flag on submit.
 */
package org.galvevex;

public interface SubmitListener
{
    public abstract void onSubmit(String text, boolean keepText);
}
