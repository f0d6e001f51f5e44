/*
 * Shows the user's profile: avatar, nickname, account number, bound phone and verification state.
 * Each row leads to an editor, or to login when member_id is 0. Nickname, phone binding and
 * verification open screens through launchers registered at construction. Their results update the
 * labels, and for phone and verification also the user object from VQS.getUser(). The avatar row
 * opens a bottom panel: camera or album records pickType, asks for permission, then launches the
 * matching picker. The chosen file goes through uploadAvatar and is then previewed locally.
 */
package com.game.vqs456.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.UserInfo;
import com.game.vqs456.databinding.ActivityUserInfoBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.dailog.ExitDialog;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.UserLogin;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.PathUtil;
import com.mitaren.utilsLib.utils.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    /**
     * Content URI of the camera output file. It is set in onPermissionResult just before the
     * capture launches, and onCaptureImageResult reads the photo from it rather than from the
     * result intent.
     */
    private Uri avatarUri;
    /**
     * Which source the pending permission request is for: 0 none yet, 1 camera, 2 album.
     */
    private int pickType = 0;
    /**
     * Launchers must be registered before the activity is started, which field initializers
     * satisfy. Registering later, such as inside a click handler, throws IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickImageResult);
    private final ActivityResultLauncher<Intent> captureImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCaptureImageResult);

    private final ActivityResultLauncher<Intent> nicknameLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onNicknameResult);
    private final ActivityResultLauncher<Intent> bindingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBindingResult);
    private final ActivityResultLauncher<Intent> verifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onVerifyResult);

    @Override
    public ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        return ActivityUserInfoBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.bg_default_color, true);

        mBinding.titleLay
                .setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.个人信息)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        // A member_id of 0 means nobody is signed in. In that case only the button text changes to
        // the login prompt, and the rows keep their layout defaults.
        if (VQS.getUser().member_id != 0) {
            Glide.with(this)
                    .load(VQS.getUser().head_portrait)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(mBinding.userAvatarIv);

            mBinding.userNameTv.setText(VQS.getUser().nickname);
            mBinding.vqsAccountTv.setText(String.valueOf(VQS.getUser().member_id));

            // An empty or null mobile shows the unbound label in orange; otherwise the number is
            // shown in grey.
            if (TextUtils.isEmpty(VQS.getUser().mobile)) {
                mBinding.bindingTv.setTextColor(Color.parseColor("#FFFF7129"));
                mBinding.bindingTv.setText(R.string.未绑定);
            } else {
                mBinding.bindingTv.setTextColor(Color.parseColor("#FF888888"));
                mBinding.bindingTv.setText(VQS.getUser().mobile);
            }

            // real_check 0 reads as unverified; any other value shows verified.
            mBinding.verifyStatusTv.setText(VQS.getUser().real_check == 0 ? R.string.未认证 : R.string.已认证);
            mBinding.logoutBtn.setText(R.string.注销);
        } else {
            mBinding.logoutBtn.setText(R.string.立即登录);
        }

        mBinding.userAvatarLay.setOnClickListener(this::onAvatarClick);
        mBinding.userNameLay.setOnClickListener(this::onNameClick);
        mBinding.bindingLay.setOnClickListener(this::onBindingClick);
        mBinding.verifyLay.setOnClickListener(this::onVerifyClick);
        mBinding.logoutBtn.setOnClickListener(this::onLogoutClick);

        mBinding.paiZhaoBtn.setOnClickListener(this::onCameraClick);
        mBinding.xiangCeBtn.setOnClickListener(this::onAlbumClick);
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
    }

    private void onAvatarClick(View view) {
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(this);
        } else {
            // Dims the status bar to match the overlay while the photo panel is open;
            // hideOperatePanel restores the default color.
            StatusBar.setStyle(this, "#B0000000", true);
            mBinding.operateLay.setVisibility(View.VISIBLE);
        }
    }

    private void onNameClick(View view) {
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(this);
        } else {
            Intent intent = new Intent(UserInfoActivity.this, SetNameActivity.class);
            nicknameLauncher.launch(intent);
        }
    }

    private void onBindingClick(View view) {
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(this);
        } else {
            Intent intent = new Intent(UserInfoActivity.this, BindingActivity.class);
            bindingLauncher.launch(intent);
        }
    }

    private void onVerifyClick(View view) {
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(this);
        } else {
            Intent intent = new Intent(UserInfoActivity.this, VerifyActivity.class);
            verifyLauncher.launch(intent);
        }
    }

    /**
     * The same button reads logout or login, set in initViews from the sign-in state. When logged
     * out it opens login and closes this screen.
     */
    private void onLogoutClick(View view) {
        if (VQS.getUser().member_id != 0) {
            showLogoutDialog();
        } else {
            SkipTo.get().toLoginActivity(this);
            finish();
        }
    }

    /**
     * pickType is read later by onPermissionResult, which runs after the permission prompt.
     */
    private void onCameraClick(View view) {
        pickType = 1;
        requestStoragePermission();
    }

    private void onAlbumClick(View view) {
        pickType = 2;
        requestStoragePermission();
    }

    private void onCancelClick(View view) {
        hideOperatePanel();
    }

    private void onPickImageResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String filePath = "";
                // With several ClipData items the loop overwrites filePath each time, so only the
                // last item's path is used. Without ClipData the single URI from getData is used.
                ClipData clipData = result.getData().getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        filePath = PathUtil.get().getPath(item.getUri());
                    }
                } else {
                    Uri uri = result.getData().getData();
                    if (uri != null) filePath = PathUtil.get().getPath(uri);
                }
                // Upload starts before the local preview; a pick with no usable path changes nothing.
                if (TextUtils.isEmpty(filePath) || !uploadAvatar(filePath)) return;

                // The preview is set right after the request is queued, before any reply.
                // decodeFile returns null for an unreadable file, which clears the image view.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                mBinding.userAvatarIv.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCaptureImageResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Asks the media scanner to index the new photo at avatarUri before its path is
                // resolved for upload.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(avatarUri);
                sendBroadcast(mediaScanIntent);

                String filePath = PathUtil.get().getPath(avatarUri);
                if (!uploadAvatar(filePath)) return;

                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                mBinding.userAvatarIv.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改昵称成功
     */
    private void onNicknameResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Only the label is refreshed from the 昵称 extra. A result with no data intent
                // throws inside the try and is only logged.
                String nickname = result.getData().getStringExtra("昵称");
                mBinding.userNameTv.setText(nickname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定成功
     */
    private void onBindingResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The phone from the 绑定电话 extra is set on the user object and passed, with the
                // current token, to UserLogin.saveUserInfo.
                String mobile = result.getData().getStringExtra("绑定电话");
                VQS.getUser().mobile = mobile;
                UserLogin.saveUserInfo(mobile, VQS.getUser().token);
                mBinding.bindingTv.setText(mobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 认证成功
     */
    private void onVerifyResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // VerifyActivity returns RESULT_OK only when the server reports error 0. The value
                // 1 is non-zero, so initViews reads it as verified.
                VQS.getUser().real_check = 1;
                mBinding.verifyStatusTv.setText(R.string.已认证);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPermissionResult(int per) {
        // Only a grant launches anything. The panel is hidden after either launch attempt, even
        // when no camera app resolves or createImageFile returns null and nothing opens.
        if (per == PackageManager.PERMISSION_GRANTED) {
            if (pickType == 1) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File file = PathUtil.get().createImageFile();
                    if (file != null) {
                        // The authority string must match a FileProvider declared for the app, or
                        // getUriForFile throws IllegalArgumentException.
                        avatarUri = FileProvider.getUriForFile(this, "com.game.vqs456.fileprovider", file);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, avatarUri);
                        captureImageLauncher.launch(takePictureIntent);
                    }
                }
            } else if (pickType == 2) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.setType("image/*");
                pickImageLauncher.launch(photoPickerIntent);
            }
            hideOperatePanel();
        } else {
            Toast.showToast(R.string.无权限_获取图片失败);
        }
    }

    /**
     * Guards against overlapping uploads; cleared in both callbacks so a failure does not lock it.
     * uploadAvatar returns false when it skips the upload, so the caller keeps the old preview.
     */
    boolean uploading = false;

    /**
     * Returns true as soon as the multipart request is queued; its outcome arrives later in the
     * callback. The file goes under the single field file, alongside the common parameters from
     * Api.通用参数(true).
     */
    private boolean uploadAvatar(String path) {
        if (uploading) {
            com.mitaren.utilsLib.utils.Toast.showLongToast("正在上传");
            return false;
        }

        uploading = true;
        HashMap<String, Object> params = Api.通用参数(true);
        HashMap<String, List<String>> files = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(path);
        files.put("file", list);
        new Http().multipart("https://api.gamehub.example/app/user/avatar", params, files, new HttpCallBack() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                uploading = false;
                com.mitaren.utilsLib.utils.Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String s) {
                super.onResult(s);
                // The guard is cleared before parsing, so a malformed reply still frees it.
                uploading = false;
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // The local picture is already shown; a refused upload brings the stored
                    // avatar back.
                    if (jsonObject.optInt("error") != 0) {
                        Glide.with(UserInfoActivity.this)
                                .load(VQS.getUser().head_portrait)
                                .placeholder(R.mipmap.default_avatar)
                                .error(R.mipmap.default_avatar)
                                .into(mBinding.userAvatarIv);
                    }

                    // The server msg is toasted whether the upload succeeded or not.
                    String showMsg = jsonObject.optString("msg");
                    com.mitaren.utilsLib.utils.Toast.showLongToast(showMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    private void showLogoutDialog() {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setDialogCallBack(this::logout);
        exitDialog.show();
    }

    /**
     * Replaces the stored user with an empty one, so member_id becomes 0, and removes the saved
     * account so that no silent login brings it back, then broadcasts the logout before leaving
     * for login.
     */
    private void logout() {
        VQS.setUser(new UserInfo());
        UserLogin.clearUserInfo();
        BcR.send(UserInfoActivity.this, new Intent(), VQS.FA_退出);

        SkipTo.get().toLoginActivity(this);
        finish();
    }

    /**
     * Shared by cancel, back and the permission handler; it restores the status bar color used in
     * initViews.
     */
    private void hideOperatePanel() {
        StatusBar.setStyle(this, R.color.bg_default_color, true);
        mBinding.operateLay.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the photo panel first; only a second press leaves the screen.
        if (mBinding.operateLay.getVisibility() == View.VISIBLE) {
            hideOperatePanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The callback gets a code that onPermissionResult compares with PERMISSION_GRANTED, so
     * pickType must be set before this call.
     */
    public void requestStoragePermission() {
        VqsUtils.get()
                .征询读写权限(
                        this,
                        UserInfoActivity.this::onPermissionResult
                );
    }
}
