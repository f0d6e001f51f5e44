/*
 * An EditText that trims its text, shows the soft keyboard on every touch-down, and returns
 * numeric codes from verify: 0 if the check passes, 1 if the trimmed text is empty, and 2 if it
 * does not match the regex.
 */
package com.mitaren.viewlib.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class EditView extends EditText {
    Context context;

    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void showKeyboard() {
        // Focusability is set on each call so that requestFocus can succeed and the input method
        // accepts the view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    public String content() {
        return getText().toString().trim();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Runs before the default touch handling, which still runs and decides the return
            // value.
            showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 不为空的校验
     */
    public int verify() {
        String content = content();
        if (TextUtils.isEmpty(content)) return 1;
        return 0;
    }

    /**
     * 加上正则校验
     */
    public int verify(String regex) {
        String content = content();
        if (TextUtils.isEmpty(content)) return 1;
        // The pattern is compiled on each call. matches() needs the whole trimmed text to match,
        // so "ab1" fails "[a-z]+", while " abc " passes once trimmed.
        Pattern pattern = Pattern.compile(regex);
        if (!pattern.matcher(content).matches()) return 2;
        return 0;
    }
}
