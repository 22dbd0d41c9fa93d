/*
 * Contract for views that size themselves from a ResultStruct; ColorView implements it.
 */
package org.galvevex;

public interface SizeAware {
    void setSize(ResultStruct record);
}
