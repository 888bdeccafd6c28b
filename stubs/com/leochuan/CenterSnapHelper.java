// Stand-in for leochuan CenterSnapHelper (not served by any registry): only the members this app calls.
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;

/** Settles a fling with one item centred. */
public class CenterSnapHelper extends LinearSnapHelper {
}
