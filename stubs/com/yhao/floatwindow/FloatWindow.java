// Stand-in for the FloatWindow library (com.yhao.floatwindow, JitPack only): only the builder members this
// app calls. build() keeps the view; no floating window is shown.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

public class FloatWindow {
    private static View sView;

    public static B with(Context context) {
        return new B();
    }

    public static class B {
        private View mView;

        public B setView(View view) {
            mView = view;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            return this;
        }

        public B setX(int screenType, float ratio) {
            return this;
        }

        public B setY(int screenType, float ratio) {
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        public B setFilter(boolean show) {
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            return this;
        }

        public B setDesktopShow(boolean show) {
            return this;
        }

        /**
         * This stub only keeps the view in a static field, and every setter ignores its arguments.
         * The FloatWindow library creates a floating window here, but no window ever appears in
         * this stub.
         */
        public void build() {
            sView = mView;
        }
    }
}
