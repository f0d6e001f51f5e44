/*
 * A reusable title bar that inflates its child views into this LinearLayout: a back button on the
 * left, a title in the center and a button area on the right. Each setter returns this, so a
 * screen can chain setup calls after construction, as WebActivity does. The right area is hidden
 * in the constructor, and within this class it becomes visible only when setRightImage or
 * setRightText puts a child into it. Clicks are passed to callers through three single-method
 * callback interfaces.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.vqs456.R;
import com.game.vqs456.databinding.LayoutTitleBinding;

public class TitleLayout extends LinearLayout {

    /**
     * Created in the two-argument constructor with this layout as parent, so the inflated views
     * are already attached when any setter runs.
     */
    private final LayoutTitleBinding mBinding;
    private final Context mContext;

    public TitleLayout(Context context) {
        // Passes null attributes so that code-built and XML-built bars share the same inflation
        // and the same hidden right area.
        this(context, null);
    }

    /**
     * 设置左侧返回按钮
     */
    public TitleLayout setBack(boolean black) {
        // Only the icon changes here; the click handler for the same side is set separately
        // through setOnBack.
        if(black) {
            mBinding.leftIcon.setImageResource(R.mipmap.icon_back_black);
        } else {
            mBinding.leftIcon.setImageResource(R.mipmap.icon_back_white);
        }
        return this;
    }

    /**
     * 设置点击左侧事件
     */
    public TitleLayout setOnBack(OnBackCallBack onBackCallBack) {
        // The callback is invoked directly on every click, so it must not be null; a later call
        // replaces the earlier listener.
        mBinding.leftBtn.setOnClickListener(view -> onBackCallBack.onBack());
        return this;
    }

    public TitleLayout setOnCenter(OnCenterCallBack onCenterCallBack) {
        // The listener sits on the title text itself, not on the whole bar.
        mBinding.centerTv.setOnClickListener(view -> onCenterCallBack.onCenter());
        return this;
    }

    /**
     * 设置点击右侧事件
     */
    public TitleLayout setOnRight(OnRightCallBack onRightCallBack) {
        mBinding.rightBtn.setOnClickListener(view -> onRightCallBack.onRight());
        return this;
    }

    /**
     * 设置右侧图片（默认是隐藏着的）
     */
    public TitleLayout setRightImage(int rightImageResId) {
        // A new view is built on each call, and removeAllViews below drops any earlier icon or
        // text so the area holds one child at a time.
        ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);/*设置缩放方式，按比例缩放至适合大小*/
        imageView.setImageResource(rightImageResId);
        mBinding.rightBtn.removeAllViews();
        mBinding.rightBtn.addView(imageView);
        // Needed because the constructor leaves the right area INVISIBLE.
        mBinding.rightBtn.setVisibility(VISIBLE);
        return this;
    }

    /**
     * @param rightTextResId 右侧文字资源ID
     * @param color          字体颜色
     */
    public TitleLayout setRightText(int rightTextResId, String color, int textSize) {
        // The color string goes through Color.parseColor, which accepts forms such as "#FF222222"
        // and throws IllegalArgumentException for text it cannot parse; textSize is read in sp.
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        textView.setText(rightTextResId);
        textView.setTextSize(textSize);
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textView.setTextColor(Color.parseColor(color));

        // Replaces any earlier image or text, as in setRightImage.
        mBinding.rightBtn.removeAllViews();
        mBinding.rightBtn.addView(textView);
        mBinding.rightBtn.setVisibility(VISIBLE);

        return this;
    }

    /**
     * 设置标题
     */
    public TitleLayout setTitle(int centerTitleResId) {
        mBinding.centerTv.setText(centerTitleResId);
        return this;
    }

    public TitleLayout setTitle(String centerTitle) {
        mBinding.centerTv.setText(centerTitle);
        return this;
    }

    /**
     * 设置标题颜色
     */
    public TitleLayout setTitleColor(int color){
        mBinding.centerTv.setTextColor(color);
        return this;
    }

    /**
     * 设置标题字体大小
     */
    public TitleLayout setTitleSize(int size) {
        // TextView.setTextSize(float) reads the value in sp, so 17 means 17sp.
        mBinding.centerTv.setTextSize(size);
        return this;
    }

    /**
     * 设置标题字体粗体
     */
    public TitleLayout setTitleTypeface(boolean bold) {
        // true gives the bold default face and false the normal one, so this call can also undo an
        // earlier bold.
        if(bold) {
            mBinding.centerTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }else {
            mBinding.centerTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }
        return this;
    }


    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as parent attaches the layout's views as children of this bar.
        mBinding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this);

        // INVISIBLE rather than GONE keeps the right area's space in the layout while it is empty.
        mBinding.rightBtn.setVisibility(INVISIBLE);
    }

    public interface OnBackCallBack {
        public void onBack();
    }

    public interface OnCenterCallBack {
        public void onCenter();
    }

    public interface OnRightCallBack {
        public void onRight();
    }
}
