/*
 * Adapter for a sectioned list of DynamicMultipleMessage rows: the constructor passes its first
 * argument to the library superclass and maps each of three item-type constants to its own row
 * layout.
 */
package com.rensalor.xhr.mvp.baseEntiy;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;

import java.util.List;

public class DynamicMultipleItemAdapter extends BaseSectionMultiItemQuickAdapter<DynamicMultipleMessage, BaseViewHolder> {
    /**
     * The addItemType calls must cover every value a row's getItemType can return, because the
     * superclass picks the layout by that number.
     */
    public DynamicMultipleItemAdapter(int layoutResId, List<DynamicMultipleMessage> data) {
        super(layoutResId, data);
        addItemType(DynamicMultipleMessage.itemHeader, R.layout.item_personal_center_itemhead_message);
        addItemType(DynamicMultipleMessage.itemTrunk, R.layout.item_personal_center_itemtrunk_message);
        addItemType(DynamicMultipleMessage.itemFooter, R.layout.item_personal_center_itemfooter_message);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, DynamicMultipleMessage dynamicMultipleMessage) {

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicMultipleMessage dynamicMultipleMessage) {

    }
}
