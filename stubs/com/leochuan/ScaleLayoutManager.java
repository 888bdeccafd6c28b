// Stand-in for leochuan ScaleLayoutManager (not served by any registry): only the members this app calls.
package com.leochuan;

import android.content.Context;

public class ScaleLayoutManager extends ViewPagerLayoutManager {
    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }
}
