/*
 * Opens the categories tab as a guest and checks the category list and the goods of the first
 * category, which is selected on open. It then switches to the second category and opens its only
 * good. The goods list reloads after a category tap, so the test waits on its count before tapping
 * a row.
 */
package com.rensalor.xhr.goods;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MainActivity;
import com.rensalor.xhr.mvp.ui.fragment.ClassifyFragment;

import org.junit.Test;

/** The categories tab, a category's goods, and a good opened from there. */
public class ClassifyTest extends GoodsTestSupport {

    @Test
    public void browsesACategoryAndOpensAGood() {
        MainActivity main = open(MainActivity.class);
        tapTab(main, 1);
        ClassifyFragment classify = fragment(main, ClassifyFragment.class);
        RecyclerView types = classify.getView().findViewById(R.id.rv_type);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ClassificationListBean, ?> typeAdapter = (BaseQuickAdapter<ClassificationListBean, ?>) types.getAdapter();
        // There are two categories, and the one at index 1 is 家居.
        assertEquals(2, typeAdapter.getData().size());
        assertEquals("家居", typeAdapter.getData().get(1).getName());
        RecyclerView goods = classify.getView().findViewById(R.id.rv_goods);
        // 美妆 holds the goods of 口红 and 面膜: 101, 102, 104
        assertEquals(3, goods.getAdapter().getItemCount());

        tapRow(types, 1);
        // The count changes only after the new category's goods arrive; asserting at once would
        // still see the old three.
        await("the goods of 家居", () -> goods.getAdapter().getItemCount() == 1);
        tapRow(goods, 0);
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        assertEquals("不锈钢保温杯500ml", ((TextView) detail.findViewById(R.id.tv_good_detail_name)).getText().toString());
    }
}
