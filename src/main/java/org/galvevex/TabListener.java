package org.galvevex;

import android.support.design.widget.TabLayout;

public interface TabListener extends TabLayout.OnTabSelectedListener {
}
