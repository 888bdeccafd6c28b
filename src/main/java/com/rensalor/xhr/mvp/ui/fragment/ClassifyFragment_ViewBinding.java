/*
 * Looks up the fragment's two lists, the header image, the network layout and the retry button by
 * id when the view is bound. On unbind it sets all five fields back to null.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Each lookup fails if its view is missing from the layout or has another type. The message
    // string names the field in that error.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.layoutNetwork = Utils.findRequiredViewAsType(source, R.id.layout_network, "field 'layoutNetwork'", LinearLayout.class);
    target.txtNoHttpBtn = Utils.findRequiredViewAsType(source, R.id.txtNoHttpBtn, "field 'txtNoHttpBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the fragment that uses these views must not run, or it will meet
    // null fields.
    target.rvType = null;
    target.ivHead = null;
    target.rvGoods = null;
    target.layoutNetwork = null;
    target.txtNoHttpBtn = null;
  }
}
