/*
 * Shows one comment row. setView fills the avatar, name, star rating, time, text and like count
 * from a CommentBean, then wires two click handlers. The report button sends users with member_id
 * 0 to the login screen, and sends everyone else to the tip-off screen with the comment id. The
 * like button calls 点赞, which posts the comment id plus the Api.通用参数(true) parameters to the dig
 * endpoint. On a zero error code it adds one to the bean's dignum and redraws the count. The
 * server message is shown in either case, and a network error shows a connection-failure toast.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CommentBean;
import com.game.vqs456.databinding.LayoutCommentBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.SkipTo;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.container.RelativeContainer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentItem extends RelativeContainer {
    private final Context mContext;
    private final LayoutCommentBinding mBinding;

    public CommentItem(Context context) {
        this(context, null);
    }

    public CommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mBinding = LayoutCommentBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The height is given in dp and applied as bottom padding on the root, spacing this row from
     * the next.
     */
    public void setDecoration(int height) {
        mBinding.getRoot().setPadding(0, 0, 0, Screen.get().dpToPxInt(height));
    }


    public void setView(CommentBean data) {
        Glide.with(mContext).load(data.head_portrait).error(R.mipmap.default_avatar).dontAnimate().into(mBinding.userAvatarIv);
        mBinding.userNameTv.setText(data.nickname);
        // The score is halved for the rating bar, so a score of 7 shows as 3.5 stars.
        mBinding.scoreRb.setStar(data.score / 2F);
        mBinding.timeTv.setText(data.getTime());
        mBinding.contentTv.setText(data.content);
        // The reply count does not come from the bean; it always shows 0.
        mBinding.replyTv.setText(String.valueOf(0));
        mBinding.zanTv.setText(String.valueOf(data.dignum));

        mBinding.tipOffTv.setOnClickListener(v -> {
            // A member_id of 0 is treated as logged out, and the click goes to login instead of
            // the report screen.
            if (VQS.getUser().member_id == 0) {
                SkipTo.get().toLoginActivity(mContext);
                return;
            }
            SkipTo.get().toTipOffActivity(mContext, data.comment_id);
        });

        // The lambda captures this bean, so likes made by later clicks add onto the already
        // incremented dignum.
        mBinding.zanBtn.setOnClickListener(v -> 点赞(data));
    }

    private void 点赞(CommentBean data) {
        // The shared request parameters come from Api.通用参数(true); only comment_id is added here.
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("comment_id", data.comment_id);
        Http http = new Http();
        http.json("https://v3.gamebox.example/app/comment/dig", params, new HttpCallBack() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // optInt returns 0 when the key is absent, so a reply with no error field
                    // counts as a success.
                    if (json.optInt("error") == 0) {
                        // The bean is changed in place, so a later setView with the same bean
                        // shows the new count.
                        data.dignum++;
                        mBinding.zanTv.setText(String.valueOf(data.dignum));
                    }
                    // The message toast is shown for both success and error codes.
                    Toast.showLongToast(json.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
