package org.galvevex;

/**
 * No-argument action callback.
 */
public interface ActionCallback4
{
    void onAction();
}
