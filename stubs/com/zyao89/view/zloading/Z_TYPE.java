// Stand-in for ZLoading (not served by any registry): only the members this app calls.
package com.zyao89.view.zloading;

/** The loading animations; this app uses only the rotating circle. */
public enum Z_TYPE {
    ROTATE_CIRCLE
}
