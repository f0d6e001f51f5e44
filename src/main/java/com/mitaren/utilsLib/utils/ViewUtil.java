/*
 * Singleton of view helpers for styled text, a one-shot size report after layout, notch-fitted
 * status-bar heights and strike-through text. The public setText styles the whole TextView from
 * the first TextBuilder, then spans color, size and style over the first occurrence of each later
 * builder's text.
 */
package com.mitaren.utilsLib.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.mitaren.utilsLib.bean.PriStatusBar;
import com.mitaren.utilsLib.builder.TextBuilder;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchScreenType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtil {
    /**
     * volatile so the double-checked creation in get hands other threads a fully built instance.
     */
    private static volatile ViewUtil instance;

    private ViewUtil() {
    }

    public static ViewUtil get() {
        // Checked again inside the lock so two threads racing here create only one instance.
        if (instance == null) {
            synchronized (ViewUtil.class) {
                if (instance == null) {
                    instance = new ViewUtil();
                }
            }
        }
        return instance;
    }

    private void setText(TextView mTextView, TextBuilder textBuilder) {
        // A null or empty str leaves the view untouched, its color, size and typeface included.
        if (TextUtils.isEmpty(textBuilder.str)) {
            return;
        }
        // Zero counts as unset for color and size, so a builder cannot ask for color 0, fully
        // transparent black.
        if (textBuilder.color != 0) {
            mTextView.setTextColor(textBuilder.color);
        }
        if (textBuilder.size != 0) {
            mTextView.setTextSize(textBuilder.size);
        }
        mTextView.setTypeface(Typeface.defaultFromStyle(textBuilder.typeface));
        mTextView.setText(textBuilder.str);
    }

    /**
     * 计算view的宽高
     */
    public void measure(final View view, final MeasureCallBack callBack) {

        // Measured sizes are known once layout has run, so the report waits for the next global
        // layout and is removed before reporting so it fires only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callBack.callBack(view.getMeasuredWidth(), view.getMeasuredHeight());
            }
        });
    }

    public interface MeasureCallBack {
        void callBack(int width, int height);
    }

    /**
     * @param priStatusBars 状态栏
     */
    public void setViewHon(Activity activity, final PriStatusBar... priStatusBars) {
        try {
            NotchFit.applyNotch(activity, true);
            // For each status-bar view the callback sets its LayoutParams height to the notch
            // height and reapplies them.
            NotchFit.fit(activity, NotchScreenType.CUSTOM, property -> {
                try {
                    for (PriStatusBar priStatusBar : priStatusBars) {
                        priStatusBar.params.height = property.getNotchHeight();
                        // A height of zero or less falls back to 25 dp converted to whole pixels.
                        if (priStatusBar.params.height <= 0) {
                            priStatusBar.params.height = Screen.get().dpToPxInt(25.0F);
                        }
                        priStatusBar.statusBar.setLayoutParams(priStatusBar.params);
                    }
                } catch (Exception e) {
                    // An exception ends the loop, so status bars after the failing one keep their
                    // height.
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void set中划线(TextView tv, String text) {
        TextPaint paint = tv.getPaint(); //获取画笔
        paint.setAntiAlias(true);
        // setFlags replaces every flag on the view's paint with just these two, clearing any set
        // earlier.
        paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        tv.setText(text);
    }

    /**
     * 传入一个或多个String做处理.
     */
    public void setText(TextView mTextView, TextBuilder... builders) {
        if (builders.length > 0) {
            //第一个String仅仅是用于存放控件默认定义的样式
            TextBuilder builder = builders[0];
            setText(mTextView, builder);
            // With a single builder the text set above stays; otherwise it is replaced by the
            // spanned copy below.
            if (builders.length > 1) {
                // Spans are laid over the first builder's text, so a later str only takes effect
                // if it appears there.
                SpannableStringBuilder style = new SpannableStringBuilder(builder.str);
                for (int i = 1; i < builders.length; i++) {
                    TextBuilder part = builders[i];
                    // Each later str is matched literally, so the test for a match and the span at
                    // its first occurrence agree, whatever characters it holds.
                    Pattern pattern = Pattern.compile(part.str, Pattern.LITERAL);
                    Matcher matcher = pattern.matcher(builder.str);
                    if (matcher.find()) {
                        // Only the first occurrence is styled: for text "price 10, fee 10" and
                        // part "10", begin is 6 and end 8.
                        int begin = builder.str.indexOf(part.str);
                        int end = begin + part.str.length();
                        //修改指定字符颜色
                        if (part.color != 0) {
                            style.setSpan(new ForegroundColorSpan(part.color),
                                    begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        //修改指定字符大小
                        if (part.size != 0) {
                            // The true flag reads size in dp, unlike the whole-view setTextSize,
                            // which takes sp.
                            style.setSpan(new AbsoluteSizeSpan(part.size, true),
                                    begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        //修改指定字符样式
                        style.setSpan(new StyleSpan(part.typeface), begin, end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                mTextView.setText(style);
            }
        }
    }
}
