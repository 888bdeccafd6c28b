package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;

import com.rensalor.xhr.mvp.entity.CouponGoodBean;

import java.util.List;

/**
 * ConponGoodsAdapter under the name the global full-reduction screen uses: same constructor,
 * setList, setListener and OnClickListener.
 */
public class ConponGoodAdapter extends ConponGoodsAdapter {

    public ConponGoodAdapter(List<CouponGoodBean> list, Context context) {
        super(list, context);
    }
}
