package com.rensalor.xhr.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Watches a form's input fields and tells the listener set with setChangeListener whether all of
 * them are filled, so the screen can enable its button.
 */
public class WorkSizeCheckUtil {

    /**
     * One listener for the screen being shown; a later setChangeListener replaces it.
     */
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public interface IEditTextChangeListener {
        /**
         * @param hasContent true when every watched field holds text
         */
        void textChange(boolean hasContent);
    }

    /**
     * Watches the fields of one form.
     */
    public static class TextChangeListener {

        private EditText[] editTexts;

        /**
         * @param button the button the fields belong to; its state is set by the listener
         */
        public TextChangeListener(TextView button) {
        }

        public TextChangeListener addAllEditText(EditText... editTexts) {
            this.editTexts = editTexts;
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mChangeListener != null) {
                            mChangeListener.textChange(allHaveContent());
                        }
                    }
                });
            }
            return this;
        }

        private boolean allHaveContent() {
            for (EditText editText : editTexts) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    return false;
                }
            }
            return true;
        }
    }
}
