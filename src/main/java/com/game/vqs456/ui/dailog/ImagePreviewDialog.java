/*
 * Shows a list of image URLs in a ViewPager, starting at a chosen page, with an "n/total" counter.
 * showImages stores the type, list and start index, then shows the dialog. On the first show,
 * onCreate builds a BannerAdapter2 from those stored fields and keeps every page loaded. Tapping
 * any image or pressing back closes the preview.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;
import com.game.vqs456.databinding.DialogImageBinding;
import com.game.vqs456.ui.adapter.BannerAdapter2;
import com.mitaren.baseLib.BaseDialog;

import java.util.List;

import callback.DialogCallback;

/**
 * 类描述：图片预览弹窗
 */
public class ImagePreviewDialog extends BaseDialog<DialogImageBinding, DialogCallback> {

    public ImagePreviewDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public DialogImageBinding inflate(LayoutInflater inflater) {
        return DialogImageBinding.inflate(inflater);
    }

    private int imageType;
    private List<String> urls;
    private int startIndex;

    /**
     * urls must be non-empty, since a size of zero makes the modulo throw ArithmeticException. A
     * negative start becomes 0 and a large one wraps: 3 images with start 5 open page 2.
     */
    public void showImages(int imageType, List<String> urls, int startIndex) {
        this.imageType = imageType;
        this.urls = urls;
        if (startIndex < 0)
            startIndex = 0;
        this.startIndex = startIndex % urls.size();
        super.show();
        // Called after show() because the adapter is only attached in onCreate, which show()
        // triggers.
        mBinding.viewPager.setCurrentItem(this.startIndex);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    private void onImageClick(int position, String url) {
        dismiss();
    }

    private BannerAdapter2 imageAdapter;

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);


        imageAdapter = new BannerAdapter2(mContext);
        // imageType and urls have to be set through showImages before the first show, because
        // onCreate reads them.
        imageAdapter.setImages(imageType,urls);
        //预加载所有图片页
        mBinding.viewPager.setOffscreenPageLimit(urls.size() - 1);
        mBinding.viewPager.setAdapter(imageAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Counter is 1-based: position 0 of 4 images reads "1/4".
                mBinding.pageTv.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap on any page closes the dialog.
        imageAdapter.setOnItemClickListener((imagePosition, imgUrl) -> onImageClick(imagePosition, imgUrl));
    }


    /**
     * The light flag gives dark status bar icons; otherwise only LAYOUT_STABLE is set.
     */
    private void setStatusBar(int color, boolean lightStatusBar) {
        Window window = getWindow();
        int option = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(color);
    }


}
