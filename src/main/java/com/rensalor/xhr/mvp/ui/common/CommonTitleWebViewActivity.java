package com.rensalor.xhr.mvp.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;

/**
 * Web page under a title bar. Loads the intent's "url" extra and shows its "title" extra; without
 * a title extra the page's own title is shown once it loads. The back view goes back in the page
 * history first, then closes the screen.
 */
public class CommonTitleWebViewActivity extends CommonWebViewActivity {

    LinearLayout llBack;
    TextView tvTitle;

    private String title;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_common_title_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title == null ? "" : title);
        super.initData(savedInstanceState);
    }

    @Override
    protected void onPageTitle(String pageTitle) {
        if (TextUtils.isEmpty(title) && tvTitle != null) {
            tvTitle.setText(pageTitle);
        }
    }

    /**
     * The binding wires this to ll_back.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
