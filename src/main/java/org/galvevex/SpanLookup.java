package org.galvevex;

import android.support.v7.widget.GridLayoutManager;

public abstract class SpanLookup extends GridLayoutManager.SpanSizeLookup {
}
