/*
 * Lets a signed-in user file a complaint about a game they paid for. The screen lists the user's
 * paid games from the memberPay endpoint in a horizontal list, and tapping one shows the amount
 * paid. The user then fills in two text fields and picks one image through a permission check and
 * the system picker. Four flags, updated by the list listener, the text watchers and the image
 * callbacks, set the submit button's colour through updateSubmitButton. The submit handler checks
 * the real values again and posts them as a multipart request to applyGold, which closes the
 * screen when the server accepts it.
 */
package com.game.vqs456.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.PayGameBean;
import com.game.vqs456.databinding.ActivityComplaintBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.PayGameAdapter;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.google.gson.Gson;
import com.mitaren.utilsLib.builder.BgBuilder;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Format;
import com.mitaren.utilsLib.utils.PathUtil;
import com.mitaren.utilsLib.utils.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding> {
    /**
     * Null until the adapter listener calls onGameSelected. Because of this, submit checks it
     * first and submitComplaint can read its fields without a null check.
     */
    private PayGameBean selectedGame;
    private PayGameAdapter adapter;
    /**
     * Each flag stands for one form part: a game chosen, platform text, reason text and an image.
     * They only change how the button looks. submit ignores them and checks the underlying values
     * itself, so the button stays clickable while grey.
     */
    private boolean payLoaded, platformFilled, infoFilled, imageSelected;
    /**
     * Holds at most one path, because onImagePicked clears it before adding and clearImage empties
     * it. It is created in initViews, so initViews must run before any image callback or submit.
     */
    private List<String> imagePaths;
    private final ActivityResultLauncher<Intent> pickImageLauncher; // 选择图片的启动器，结果交给 onImagePicked 处理

    public ComplaintActivity() {
        // The launcher is registered while the activity is being constructed, because AndroidX
        // requires registration before the activity reaches STARTED.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImagePicked);
    }

    /* --------------------------- 动作 --------------------------- */

    private void loadPayGames() {
        // On error == 0 the adapter gets bean.data.pay_game and the empty layout is hidden. A
        // non-zero error shows the empty layout. A parse exception is only printed and leaves both
        // views as they were.
        HashMap<String, Object> params = Api.通用参数(true);
        new Http().get("https://api.appserver.example/app/apply/memberPay", params, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    DataBean bean = new Gson().fromJson(result, DataBean.class);
                    if (bean.error == 0) {
                        adapter.setData(bean.data.pay_game);
                        mBinding.emptyLay.setVisibility(View.GONE);
                    } else {
                        mBinding.emptyLay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openComplaintList() {
        SkipTo.get().toComplaintListActivity(this);
    }

    /**
     * A result of 0 means the permission was granted. Any other value only shows a toast. The
     * chosen image comes back through pickImageLauncher to onImagePicked.
     */
    private void onStoragePermissionResult(int permissionResult) {
        if (permissionResult == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            pickImageLauncher.launch(intent);
        } else Toast.showToast(R.string.无权限_获取图片失败);
    }

    private void requestImagePermission(View view) {
        // 权限通过后跳系统选择图片
        VqsUtils.get().征询读写权限(this, this::onStoragePermissionResult);
    }

    private void clearImage(View view) {
        // Restores the placeholder and hides the delete icon, so the icon is visible only while an
        // image is held.
        mBinding.sIv.setImageResource(R.mipmap.screen_img_1);
        mBinding.sDeleteIv.setVisibility(View.GONE);
        imagePaths.clear();
        // Recomputed from the list, which was just cleared, so this is always false here and the
        // button turns grey.
        imageSelected = imagePaths.size() > 0;
        updateSubmitButton();
    }

    /**
     * Checks run in a fixed order: game, platform, reason, image. The first one that is missing
     * shows its own toast and stops the submit. Text is trimmed first, so a field holding only
     * spaces counts as empty.
     */
    private void submit(View view) {
        if (selectedGame == null) {
            Toast.showToast(R.string.请选择游戏);
            return;
        }

        String platform = mBinding.platformEt.getText().toString().trim();
        if (TextUtils.isEmpty(platform)) {
            Toast.showToast(R.string.请输入差价平台名称_网址);
            return;
        }

        String reason = mBinding.infoEt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            Toast.showToast(R.string.请填写申诉理由);
            return;
        }

        if (imagePaths.size() == 0) {
            Toast.showToast(R.string.请上传对方价格截图);
            return;
        }

        // Passes the trimmed strings, not the raw field text.
        submitComplaint(platform, reason);
    }

    /* --------------------------- 事件 --------------------------- */

    private void onGameSelected(PayGameBean bean) {
        selectedGame = bean;
        // pay_money is divided by 100 for display. For example, 1250 becomes 12.5 before
        // Format.formatDouble, and "元" is added after it. A value of 0 shows a fixed string
        // instead.
        if (selectedGame.pay_money == 0) {
            mBinding.payCountTv.setText(R.string.暂无充值);
        } else {
            mBinding.payCountTv.setText(Format.formatDouble(selectedGame.pay_money / 100f) + "元");
        }
        // Set on selection, not when the list arrives, so the button can only turn green after the
        // user taps a game.
        payLoaded = true;
        updateSubmitButton();
    }

    private void onImagePicked(ActivityResult result) {
        try {
            // 处理图片选择结果，显示预览并更新提交按钮状态
            if (result.getResultCode() == Activity.RESULT_OK) {
                // A new pick replaces any earlier one, because the list is cleared before the path
                // is added.
                Uri uri = result.getData().getData();
                if (uri != null) {
                    String path = PathUtil.get().getPath(uri);
                    imagePaths.clear();
                    imagePaths.add(path);

                    // Decodes the file at the resolved path to show it as the preview, then
                    // reveals the delete icon.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    mBinding.sIv.setImageBitmap(bitmap);
                    mBinding.sDeleteIv.setVisibility(View.VISIBLE);

                    imageSelected = imagePaths.size() > 0;
                    updateSubmitButton();
                }
            }
        } catch (Exception e) {
            // Any exception while handling the result, for example from decoding, is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 提交申诉
     */
    private void submitComplaint(String platformInfo, String reason) {
        // selectedGame is non-null here because submit returns early when it is null.
        HashMap<String, Object> datas = Api.通用参数(true);
        datas.put("game_id", selectedGame.game_id);
        datas.put("game_title", selectedGame.game_name);
        datas.put("game_plateforme", platformInfo);
        datas.put("description", reason);

        HashMap<String, List<String>> files = new HashMap<>();
        // Puts the activity's own imagePaths list under plateforme_pic as the file part of the
        // multipart request.
        files.put("plateforme_pic", imagePaths);

        new Http().multipart("https://api.appserver.example/app/apply/applyGold", datas, files, new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure only shows a toast and leaves the form open, so the user can
                // submit again.
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // A stored complaint closes the form, so it is not sent twice.
                    if (json.optInt("error") == 0) finish();
                    // The server's msg is shown in every case that parses, both accepted and
                    // rejected.
                    String msg = json.optString("msg");
                    Toast.showLongToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Green colours only when all four flags are true, otherwise grey. load() applies the chosen
     * pair.
     */
    private void updateSubmitButton() {
        // 根据表单完整性切换按钮样式
        if (payLoaded && platformFilled && infoFilled && imageSelected)
            mBinding.btn.setColor("#FF07C160", "#FF00DBBB").load();
        else
            mBinding.btn.setColor("#FFCCCCCC", "#FFCCCCCC").load();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFEEF2F5", true);

        // The right-hand title text opens the complaint list screen.
        mBinding.titleLay.setBack(true).setOnBack(this::finish).setTitle(R.string.差价投诉返还)
                .setTitleColor(Color.parseColor("#FF222222")).setTitleSize(17).setTitleTypeface(true)
                .setRightText(R.string.发起投诉, "#FF07C160", 14).setOnRight(this::openComplaintList);

        // Created before the image click listeners are attached, so clearImage and onImagePicked
        // never see a null list.
        imagePaths = new ArrayList<>();
        new BgBuilder.Builder().setRadius(12).setColor("#FFFFFFFF").build(mBinding.platformEt);
        mBinding.sDeleteIv.setVisibility(View.GONE);
        mBinding.sIv.setOnClickListener(this::requestImagePermission); // 点击缩略图，申请/触发图片选择
        mBinding.sDeleteIv.setOnClickListener(this::clearImage); // 清除已选图片并恢复默认图标
        mBinding.btn.setOnClickListener(this::submit);
        mBinding.platformEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed from the whole trimmed text on every change. Deleting back to spaces
                // therefore clears the flag again.
                platformFilled = charSequence.toString().trim().length() > 0;
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        mBinding.infoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the platform field: text that trims to nothing counts as not
                // filled.
                infoFilled = charSequence.toString().trim().length() > 0;
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A horizontal list with nested scrolling turned off, so it does not join the enclosing
        // scroll.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rv.setNestedScrollingEnabled(false);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        adapter = new PayGameAdapter(this);

        mBinding.rv.setAdapter(adapter);
        // The selection listener feeds onGameSelected, which is the only place selectedGame and
        // payLoaded are set.
        adapter.setListener(this::onGameSelected);

        loadPayGames();// 拉取我的充值列表
        // All flags start false, so this first call draws the grey button.
        updateSubmitButton();// 初始化提交按钮的禁用状态
    }

    @Override
    public ActivityComplaintBinding inflate(LayoutInflater inflater) {
        return ActivityComplaintBinding.inflate(inflater);
    }
}
