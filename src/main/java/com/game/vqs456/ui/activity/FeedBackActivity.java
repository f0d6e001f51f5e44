/*
 * Collects a feedback text, one of five feedback types and any number of picked images, then posts
 * them in one multipart request. initViews wires everything: the type boxes start with the first
 * one checked, the submit button follows whether the text is blank, and the add-image button asks
 * for storage permission before opening the gallery. Picked image paths build up in imagePaths,
 * which the thumbnail adapter shows and submitFeedback sends. A reply with error 0 closes the
 * screen.
 */
package com.game.vqs456.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.databinding.ActivityFeedBackBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.ImageAdapter;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.utilsLib.builder.BgBuilder;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.PathUtil;
import com.mitaren.utilsLib.utils.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form with a single-choice type, the paths of the picked images, and a multipart
 * upload.
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {
    ImageAdapter adapter;
    /**
     * Shared by three steps: onPickResult appends to it, the adapter is handed it to show, and
     * submitFeedback sends it as the "pic" files. Nothing in this class removes paths, so every
     * pick adds to the earlier ones.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Ranges from 1 to 5: the checked box's position in the list plus one. It starts at 1 to match
     * the first box, which setupTypeCheckBoxes checks.
     */
    int feedbackType = 1;
    /**
     * Registered as a field so it exists before the activity starts, as androidx requires for
     * registerForActivityResult.
     */
    private final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
    @Override
    public ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return ActivityFeedBackBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.bg_default_color, true);
        mBinding.titleLay.setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.意见反馈)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);
        setupTypeCheckBoxes();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.addImgRv.setLayoutManager(linearLayoutManager);
        adapter = new ImageAdapter(this);
        mBinding.addImgRv.setAdapter(adapter);

        mBinding.feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The button stays disabled for whitespace-only text; for example, "  " trims to
                // empty.
                mBinding.btn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        mBinding.addImgIv.setOnClickListener(this::onAddImageClick);
        mBinding.btn.setOnClickListener(this::onSubmitClick);
    }

    /**
     * A check of 0 means the permission was granted; any other value shows a toast and opens
     * nothing.
     */
    private void openGallery(int check) {
        if (check == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            pickImageLauncher.launch(intent);
        } else {
            Toast.showToast(R.string.无权限_获取图片失败);
        }
    }

    private void onAddImageClick(View view) {
        VqsUtils.get().征询读写权限(this, this::openGallery);
    }

    private void onSubmitClick(View view) {
        String content = mBinding.feedbackEt.getText().toString().trim();
        // This repeats the text watcher's rule, so blank content is never sent even if the button
        // is somehow enabled.
        if (TextUtils.isEmpty(content)) {
            Toast.showToast("请填写反馈内容");
            return;
        }
        submitFeedback(content);
    }
    /**
     * Handles a multi-select result, which arrives as ClipData, and a single pick, which arrives
     * as getData. Any exception is only printed, so paths added before a failing item stay in the
     * list.
     */
    private void onPickResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    if (data.getClipData() != null) {
                        // When ClipData is present, getData is not read at all.
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            Uri imageUri = item.getUri();
                            String s = PathUtil.get().getPath(imageUri);
                            imagePaths.add(s);
                        }
                    } else {
                        Uri u = data.getData();
                        if (u != null) imagePaths.add(PathUtil.get().getPath(u));
                    }
                    // Runs after each result that carries data, even if no path was added.
                    adapter.setData(imagePaths);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Acts like a radio group. The checked box is highlighted and the rest are restyled as
     * unselected and unchecked, so a tap on any of them checks it again; unchecking does nothing.
     */
    private void onTypeChecked(CheckBox checkBox, List<CheckBox> checkBoxes, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            new BgBuilder.Builder().setRadius(12).setColor("#FF07C160").build(checkBox);
            checkBox.setTextColor(Color.parseColor("#FFFFFFFF"));
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (checkBoxes.get(i) != checkBox) {
                    // Unchecking the other boxes fires their listeners with isChecked false, which
                    // do nothing, so there is no recursion.
                    checkBoxes.get(i).setChecked(false);
                    new BgBuilder.Builder().setRadius(12).setColor("#FFFFFFFF").build(checkBoxes.get(i));
                    checkBoxes.get(i).setTextColor(Color.parseColor("#FF222222"));
                } else {
                    // For example, checking the third box (index 2) sets feedbackType to 3.
                    feedbackType = i + 1;
                }
            }
        }
    }

    private void submitFeedback(String content) {
        // The shared request parameters, plus the chosen type and the trimmed content.
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("type", feedbackType);
        params.put("content", content);
        HashMap<String, List<String>> files = new HashMap<>();
        files.put("pic", imagePaths);
        new Http().multipart("https://v3.apphost.example/app/index/feedback", params, files, new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // The server's msg is shown whether or not it reports success; only error 0
                    // closes the screen.
                    if (object.optInt("error") == 0) {
                        FeedBackActivity.this.finish();
                    }
                    Toast.showLongToast(object.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.showLongToast(R.string.网络连接失败);
                }
            }
        });
    }

    private void setupTypeCheckBoxes() {
        List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(mBinding.feedbackType1);
        checkBoxes.add(mBinding.feedbackType2);
        checkBoxes.add(mBinding.feedbackType3);
        checkBoxes.add(mBinding.feedbackType4);
        checkBoxes.add(mBinding.feedbackType5);
        for (int i = 0; i < checkBoxes.size(); i++) {
            CheckBox c = checkBoxes.get(i);
            // The lambda captures c, so each listener passes its own box to onTypeChecked.
            c.setOnCheckedChangeListener((buttonView, isChecked) -> onTypeChecked(c, checkBoxes, buttonView, isChecked));
        }
        // This must run after the listeners are attached. It fires the first box's listener, which
        // styles all five boxes and sets feedbackType to 1.
        checkBoxes.get(0).setChecked(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
