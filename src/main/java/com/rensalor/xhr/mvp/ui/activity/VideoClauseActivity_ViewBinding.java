/*
 * Looks up the views of the video-clause screen by resource id in a source view and stores them in
 * the activity's fields. Taps on the back row are forwarded to the activity's onViewClicked(). The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if an id is missing. unbind() then detaches the click listener and nulls every field it
 * filled.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.playvideolibrary2.NiceVideoPlayer;
import com.rensalor.xhr.R;

public class VideoClauseActivity_ViewBinding implements Unbinder {
  private VideoClauseActivity target;

  /**
   * Kept only so unbind() can remove the listener it installed on the back row.
   */
  private View view7f090034;

  @UiThread
  public VideoClauseActivity_ViewBinding(VideoClauseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoClauseActivity_ViewBinding(final VideoClauseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view7f090034 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoClauseActivity target = this.target;
    // A second unbind() call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.webView = null;
    target.niceVideoPlayer = null;

    view7f090034.setOnClickListener(null);
    view7f090034 = null;
  }
}
