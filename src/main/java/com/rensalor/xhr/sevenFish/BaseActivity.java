package com.rensalor.xhr.sevenFish;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.XhrCommonUtils;

/**
 * Base of the customer-service screens: a plain AppCompatActivity whose layout has a title-bar
 * menu area (ll_menu). The menu methods add to it, so they work only after setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Adds an icon to the menu area and returns it for its click listener.
     */
    public View addImageMenu(int resId) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(resId);
        int padding = XhrCommonUtils.dp2px(this, 8);
        imageView.setPadding(padding, padding, padding, padding);
        int size = XhrCommonUtils.dp2px(this, 40);
        ((LinearLayout) findViewById(R.id.ll_menu)).addView(imageView, new LinearLayout.LayoutParams(size, size));
        return imageView;
    }

    /**
     * Adds any view to the menu area, at its own width and the bar's height.
     */
    public void addViewMenu(View view) {
        ((LinearLayout) findViewById(R.id.ll_menu)).addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
