package com.rensalor.xhr.utils;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the clickable parts of a TextView (see TextColorBuilder) receive taps. Unlike
 * LinkMovementMethod, a touch outside those parts is not consumed, so the view and its parents
 * still get it.
 */
public class LinkMovementMethodReplacement extends LinkMovementMethod {

    private static LinkMovementMethodReplacement sInstance;

    /**
     * Makes the clickable parts of textView work, without a highlight on tap.
     */
    public static void assistTextView(TextView textView) {
        if (sInstance == null) {
            sInstance = new LinkMovementMethodReplacement();
        }
        textView.setMovementMethod(sInstance);
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            }
            Selection.removeSelection(buffer);
        }
        return false;
    }
}
