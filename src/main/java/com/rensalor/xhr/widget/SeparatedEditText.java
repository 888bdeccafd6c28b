/*
 * Replaces EditText's own drawing with a row of fixed cells. The length filter caps input at
 * MAX_LENGTH, and onDraw splits the inner width into equal cells, drawing each entered character
 * centred over its underline. onTextChanged reports every change, choosing the callback by length.
 * Background, cursor and long-press are switched off, so only the cells show.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rensalor.xhr.R;

/**
 * 分格输入框：每个字符占一格，格下画一条下划线，当前输入格的下划线为主题色。
 * 输入未满时回调 textChanged，输满 MAX_LENGTH 位时回调 textCompleted。
 */
public class SeparatedEditText extends EditText {

    /**
     * Number of cells; the layouts set no length, so the code has this fixed size.
     */
    private static final int MAX_LENGTH = 6;

    private TextChangedListener textChangedListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2 dp underline thickness in pixels; e.g. density 3 gives 6 px.
        lineHeight = 2 * getResources().getDisplayMetrics().density;
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        // Replaces any filters set from XML; longer typed or set text is cut to six characters, so
        // textCompleted fires at exactly MAX_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        // Copies the view's text size once, at construction; a later setTextSize does not change
        // the drawn characters.
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getResources().getColor(R.color.main_title_content));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Hides the soft keyboard this field opened; the screens call it as they leave.
     */
    public void tan() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView's constructor also calls onTextChanged, while this field is still null.
        if (textChangedListener == null) {
            return;
        }
        // Deleting one character from a full field goes back to textChanged with five characters.
        if (text.length() == MAX_LENGTH) {
            textChangedListener.textCompleted(text);
        } else {
            textChangedListener.textChanged(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cells are drawn here instead of the one-line text of EditText.
        int left = getPaddingLeft();
        // Example: a 600 px inner width gives 100 px cells, with each underline inset 12.5 px at
        // both ends.
        float cellWidth = (float) (getWidth() - left - getPaddingRight()) / MAX_LENGTH;
        float gap = cellWidth / 8;
        float lineY = getHeight() - getPaddingBottom() - lineHeight;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyphs between the top padding and the underline: ascent is negative, so
        // subtracting the mean of ascent and descent moves the baseline down by half the text
        // height.
        float baseline = (getPaddingTop() + lineY) / 2 - (fm.ascent + fm.descent) / 2;
        CharSequence text = getText();
        for (int i = 0; i < MAX_LENGTH; i++) {
            float cellLeft = left + i * cellWidth;
            // The cell at index text.length(), the next one to fill, gets the theme colour; when
            // all six are full, no cell does.
            linePaint.setColor(getResources().getColor(i == text.length() ? R.color.main_color : R.color.main_bg_line));
            canvas.drawRect(cellLeft + gap, lineY, cellLeft + cellWidth - gap, lineY + lineHeight, linePaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), cellLeft + cellWidth / 2, baseline, textPaint);
            }
        }
    }

    public interface TextChangedListener {
        /**
         * The text changed and is shorter than MAX_LENGTH.
         */
        void textChanged(CharSequence changeText);

        /**
         * All MAX_LENGTH cells are filled.
         */
        void textCompleted(CharSequence text);
    }
}
