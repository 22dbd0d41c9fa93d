/*
 * Two methods: a context-based availability check and a ConnectionEvent getter.
 */
package org.galvevex;

import android.content.Context;

public interface ToolSetProvider {
   boolean hasProvider(Context context);

   ConnectionEvent getToolSet();
}
