// Stand-in for FlycoTabLayout 2.1 (not served by any registry): only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab: onTabSelect for a tab that was not current, onTabReselect for
 * the current one. Paging the ViewPager by swiping does not call it.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
