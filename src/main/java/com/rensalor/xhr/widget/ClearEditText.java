/*
 * The icon lives in the right compound-drawable slot, and the touch handler finds it by reading
 * that slot back. The focus and text callbacks both recompute whether it shows. Clearing through
 * setText("") runs onTextChanged, which hides the icon again.
 */
package com.rensalor.xhr.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除图标的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A system drawable sized to 1.2 times the text size, so 40 px text gives a 48 px square;
        // setCompoundDrawables uses these bounds as they are set.
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Starts hidden, so a field with preset text shows the icon only once it gains focus.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // Keeps the other compound drawables the layout may have set.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText().length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from TextView's constructor, before the icon exists.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checking slot 2, not a flag, means the tap area exists only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap between the icon's left edge and the right padding clears the text.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                // This fires onTextChanged with empty text, which removes the icon.
                setText("");
            }
        }
        // The event still reaches EditText, so its normal touch handling runs after a clear as
        // well.
        return super.onTouchEvent(event);
    }
}
