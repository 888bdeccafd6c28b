package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * Picture-url banner pager. It is MyShoppingIntegralBannerAdapter under another name: same
 * constructors, same endless paging and the same optional details label.
 */
public class BannerStringAdapter extends MyShoppingIntegralBannerAdapter {

    public BannerStringAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public BannerStringAdapter(Context context, List<String> list, Boolean visible) {
        super(context, list, visible);
    }
}
