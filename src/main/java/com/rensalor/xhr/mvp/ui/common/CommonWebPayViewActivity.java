package com.rensalor.xhr.mvp.ui.common;

import android.os.Bundle;

import com.rensalor.xhr.R;

/**
 * Web page for a payment step: the same screen as CommonWebViewActivity on its own layout. Loads
 * the intent's "url" extra; payment-app links the page opens are handed to the system.
 */
public class CommonWebPayViewActivity extends CommonWebViewActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_common_web_pay_view;
    }
}
