/*
 * Binds the views of a GlobalNewHomepageFragment layout into the fragment's fields as a
 * ButterKnife Unbinder, and sends clicks on three of them to the fragment's onClick. The
 * constructor looks up each required view by id in the source view, casts it to its declared type
 * and assigns it to the target. The three clickable views are also kept in fields of this object
 * so their listeners can be detached later. unbind clears everything and may be called only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class GlobalNewHomepageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GlobalNewHomepageFragment target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View view7f080339;

  private View view7f080328;

  private View view7f0802e6;

  public GlobalNewHomepageFragment_ViewBinding(final GlobalNewHomepageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and the method, and is used in the error raised when
    // the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_show_drawlayout, "field 'ivShowDrawlayout' and method 'onClick'");
    target.ivShowDrawlayout = Utils.castView(view, R.id.iv_show_drawlayout, "field 'ivShowDrawlayout'", ImageView.class);
    view7f080339 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sao, "field 'tvSao' and method 'onClick'");
    target.tvSao = Utils.castView(view, R.id.tv_sao, "field 'tvSao'", ImageView.class);
    view7f0802e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so no reference to them is kept beyond the fragment's own
    // fields.
    target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FrameLayout.class);
    target.fill = Utils.findRequiredViewAsType(source, R.id.fill, "field 'fill'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    target.txtKeyword = Utils.findRequiredViewAsType(source, R.id.txt_keyword, "field 'txtKeyword'", TextBannerView.class);
  }

  @Override
  public void unbind() {
    GlobalNewHomepageFragment target = this.target;
    // A second unbind throws instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowDrawlayout = null;
    target.llSearch = null;
    target.tvSao = null;
    target.flTag = null;
    target.fill = null;
    target.drawerLayout = null;
    target.txtKeyword = null;

    // Removing the listener drops the anonymous listener's reference to the target fragment.
    view7f080339.setOnClickListener(null);
    view7f080339 = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f0802e6.setOnClickListener(null);
    view7f0802e6 = null;
  }
}
