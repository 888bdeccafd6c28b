/*
 * Adapter for a sectioned list of SectionMultipleMessage rows, using the same three row layouts
 * and the same registration steps as DynamicMultipleItemAdapter.
 */
package com.rensalor.xhr.mvp.baseEntiy;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;

import java.util.List;

public class SectionMultipleItemAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleMessage, BaseViewHolder> {
    /**
     * layoutResId goes to the superclass. Each of itemHeader, itemTrunk and itemFooter is then
     * tied to a layout, so a row whose getItemType returns 3 uses the footer layout.
     */
    public SectionMultipleItemAdapter(int layoutResId, List<SectionMultipleMessage> data) {
        super(layoutResId, data);
        addItemType(SectionMultipleMessage.itemHeader, R.layout.item_personal_center_itemhead_message);
        addItemType(SectionMultipleMessage.itemTrunk, R.layout.item_personal_center_itemtrunk_message);
        addItemType(SectionMultipleMessage.itemFooter, R.layout.item_personal_center_itemfooter_message);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultipleMessage item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMultipleMessage item) {

    }
}
