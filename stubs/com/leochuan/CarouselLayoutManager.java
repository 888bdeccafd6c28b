// Stand-in for leochuan CarouselLayoutManager (not served by any registry): only the members this app calls.
package com.leochuan;

import android.content.Context;

public class CarouselLayoutManager extends ViewPagerLayoutManager {
    public CarouselLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }
}
