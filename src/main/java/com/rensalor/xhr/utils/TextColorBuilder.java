/*
 * Appends each part to one SpannableStringBuilder and marks coloured or clickable parts with a
 * span over the characters just added; build returns that builder itself, so parts added after
 * build change the text already handed out.
 */
package com.rensalor.xhr.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Builds a text from parts: plain, coloured, or coloured and clickable. Clickable parts need
 * LinkMovementMethodReplacement.assistTextView on the TextView.
 */
public class TextColorBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public TextColorBuilder addTextPart(String text) {
        builder.append(text);
        return this;
    }

    public TextColorBuilder addTextPart(int color, String text) {
        // The start is taken before appending so the span covers exactly the new text: after "ab",
        // adding "cd" spans 2 to 4.
        int start = builder.length();
        builder.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text appended later.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * A part in the given colour, not underlined; a tap calls listener with the part's text.
     */
    public TextColorBuilder addTextPart(final String text, final int color, final OnClickListener listener) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener leaves the part tappable but silent.
                if (listener != null) {
                    listener.onClick(widget, text);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Sets the part's own colour in place of the default link colour, and drops the
                // underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return builder;
    }

    public interface OnClickListener {
        void onClick(View view, CharSequence clickPartText);
    }
}
