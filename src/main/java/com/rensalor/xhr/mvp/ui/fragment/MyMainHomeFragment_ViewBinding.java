/*
 * Connects the fragment's annotated fields to views found under the given root view and routes
 * their clicks to the fragment. The constructor looks up each required id, casts it to the field's
 * type and assigns it on target. The seven clickable views also get a debouncing listener that
 * calls onViewClicked, and their references are kept here so unbind can detach those listeners
 * after the target fields are cleared. tvWall and clView are only assigned. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MyMainHomeFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MyMainHomeFragment target;

    /**
     * Own references to the clickable views, needed because unbind nulls the fragment's fields
     * before removing the listeners.
     */
    private View tvSignatureView;
    private View ivPic1View;
    private View ivPic2View;
    private View ivPic3View;
    private View ivPic4View;
    private View ivPic5View;
    private View rlWallView;

    public MyMainHomeFragment_ViewBinding(final MyMainHomeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with a message naming the field and method; castView then fails
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
        target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        this.tvSignatureView = view;
        // Every listener forwards the clicked view, so onViewClicked tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
        target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        this.ivPic1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
        target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
        this.ivPic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
        target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
        this.ivPic3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4' and method 'onViewClicked'");
        target.ivPic4 = Utils.castView(view, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
        this.ivPic4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_pic5, "field 'ivPic5' and method 'onViewClicked'");
        target.ivPic5 = Utils.castView(view, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
        this.ivPic5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These two have no click handler, so a typed lookup is all they need.
        target.tvWall = Utils.findRequiredViewAsType(source, R.id.tv_wall, "field 'tvWall'", TextView.class);

        target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_wall, "field 'rl_wall' and method 'onViewClicked'");
        target.rl_wall = Utils.castView(view, R.id.rl_wall, "field 'rl_wall'", RelativeLayout.class);
        this.rlWallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind() {
        MyMainHomeFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call hits the guard above.
        this.target = null;

        target.tvSignature = null;
        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.ivPic4 = null;
        target.ivPic5 = null;
        target.tvWall = null;
        target.clView = null;
        target.rl_wall = null;

        // Removing the listeners drops the views' hold on target through the anonymous listener
        // classes.
        tvSignatureView.setOnClickListener(null);
        tvSignatureView = null;
        ivPic1View.setOnClickListener(null);
        ivPic1View = null;
        ivPic2View.setOnClickListener(null);
        ivPic2View = null;
        ivPic3View.setOnClickListener(null);
        ivPic3View = null;
        ivPic4View.setOnClickListener(null);
        ivPic4View = null;
        ivPic5View.setOnClickListener(null);
        ivPic5View = null;
        rlWallView.setOnClickListener(null);
        rlWallView = null;
    }
}
