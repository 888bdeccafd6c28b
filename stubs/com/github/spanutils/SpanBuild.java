// Stand-in for SpanUtils (not served by any registry): only the members this app calls.
package com.github.spanutils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text segment by segment: get starts the first segment, append starts the next,
 * and each style setter applies to the segment started last.
 */
public class SpanBuild {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mSegmentStart;

    private SpanBuild(String text) {
        mBuilder.append(text);
    }

    public static SpanBuild get(String text) {
        return new SpanBuild(text);
    }

    public SpanBuild append(String text) {
        mSegmentStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanBuild setTextIsBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /** size in dp when dip is true, otherwise in pixels. */
    public SpanBuild setTextSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpanBuild setTextColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    private SpanBuild span(Object what) {
        mBuilder.setSpan(what, mSegmentStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Puts the styled text on textView and returns it. */
    public SpannableStringBuilder build(TextView textView) {
        textView.setText(mBuilder);
        return mBuilder;
    }
}
