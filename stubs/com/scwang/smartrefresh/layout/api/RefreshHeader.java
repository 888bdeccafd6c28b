// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A header view shown while the layout refreshes.
 */
public interface RefreshHeader {
}
