// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row that chooses its own view type; the multi-item adapters use getItemType as the view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
