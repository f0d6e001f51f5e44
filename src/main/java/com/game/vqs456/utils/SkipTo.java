/*
 * Centralises navigation: each public method builds an explicit Intent for one screen, attaches
 * that screen's extras under fixed keys, and starts it from the given Context. A single lazily
 * created instance is reached through get(). Extra keys are plain string literals, so the
 * receiving activities must read the same keys with the same types. toLoginActivity adds a toast
 * and a "from" marker, and toWebActivity adds a login gate and an empty-URL guard.
 */
package com.game.vqs456.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CardBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.ui.activity.AboutActivity;
import com.game.vqs456.ui.activity.CommentsActivity;
import com.game.vqs456.ui.activity.ComplaintActivity;
import com.game.vqs456.ui.activity.ComplaintListActivity;
import com.game.vqs456.ui.activity.CouponActivity;
import com.game.vqs456.ui.activity.DownLoadActivity;
import com.game.vqs456.ui.activity.FeedBackActivity;
import com.game.vqs456.ui.activity.GameActivity;
import com.game.vqs456.ui.activity.GameListActivity;
import com.game.vqs456.ui.activity.GiftActivity;
import com.game.vqs456.ui.activity.KaiFuActivity;
import com.game.vqs456.ui.activity.LoginActivity;
import com.game.vqs456.ui.activity.SearchActivity;
import com.game.vqs456.ui.activity.SettingsActivity;
import com.game.vqs456.ui.activity.TextActivity;
import com.game.vqs456.ui.activity.TipOffActivity;
import com.game.vqs456.ui.activity.UserInfoActivity;
import com.game.vqs456.ui.activity.VipCenterActivity;
import com.game.vqs456.web.WebViewActivity;
import com.mitaren.utilsLib.utils.Toast;

public class SkipTo {

    /**
     * volatile so the double-checked locking in get() publishes a fully built instance; the
     * private constructor leaves get() as the only way to obtain one.
     */
    private static volatile SkipTo s = null;

    private SkipTo() {
    }

    public static SkipTo get() {
        if (s == null) {
            synchronized (SkipTo.class) {
                if (s == null) {
                    s = new SkipTo();
                }
            }
        }
        return s;
    }

    /**
     * No method here adds FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context; starting an
     * activity from a non-Activity context without that flag throws on most Android versions.
     */
    public void toAboutActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts gameId under "_id" and score under "游戏评分".
     */
    public void toCommentsActivity(Context context, int gameId, float score) {
        Intent intent = new Intent();
        intent.setClass(context, CommentsActivity.class);
        // score goes in as a float extra, so the receiver must read it with getFloatExtra rather
        // than an int or double getter.
        intent.putExtra("_id", gameId);
        intent.putExtra("游戏评分", score);
        context.startActivity(intent);
    }

    public void toComplaintActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ComplaintActivity.class);
        context.startActivity(intent);
    }

    public void toComplaintListActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ComplaintListActivity.class);
        context.startActivity(intent);
    }

    public void toCouponActivity(Context context, GameBean gameInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, CouponActivity.class);
        // getData() is called at once, so a null gameInfoBean throws a NullPointerException before
        // anything starts.
        intent.putExtra("game", gameInfoBean.getData());
        context.startActivity(intent);
    }

    public void toDownLoadActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownLoadActivity.class);
        context.startActivity(intent);
    }

    public void toFeedBackActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    public void toGameActivity(Context context, int _id) {
        Intent intent = new Intent();
        intent.setClass(context, GameActivity.class);
        // Same "_id" key and int type as toCommentsActivity and toKaiFuActivity use.
        intent.putExtra("_id", _id);
        context.startActivity(intent);
    }

    public void toGiftActivity(Context context, GameBean gameInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, GiftActivity.class);
        // Same "game" key and payload as toCouponActivity.
        intent.putExtra("game", gameInfoBean.getData());
        context.startActivity(intent);
    }

    public void toKaiFuActivity(Context context, int gameId) {
        Intent intent = new Intent();
        intent.setClass(context, KaiFuActivity.class);
        intent.putExtra("_id", gameId);
        context.startActivity(intent);
    }

    public void toListActivity(Context context, String name, String api) {
        Intent intent = new Intent();
        intent.setClass(context, GameListActivity.class);
        // These keys contain an em dash rather than a hyphen; the receiver must match them
        // character for character.
        intent.putExtra("游戏列表—名称", name);
        intent.putExtra("游戏列表—接口", api);
        context.startActivity(intent);
    }

    public void toLoginActivity(Context context) {
        // Every path into login, including the gate in toWebActivity, shows this toast first.
        Toast.showToast(R.string.请先登录);
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        // Passes the caller's simple class name, e.g. "GameActivity" when called from that
        // activity.
        intent.putExtra("from", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public void toSearchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public void toSettingsActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    public void toTextActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, TextActivity.class);
        // type is passed through unchecked as an int extra.
        intent.putExtra("协议_类型", type);
        context.startActivity(intent);
    }

    public void toTipOffActivity(Context context, int commentId) {
        Intent intent = new Intent();
        intent.setClass(context, TipOffActivity.class);
        intent.putExtra("评论ID", commentId);
        context.startActivity(intent);
    }

    public void toUserInfoActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    public void toVipCenterActivity(Context context, Pair<CardBean, CardBean> pair) {
        Intent intent = new Intent();
        intent.setClass(context, VipCenterActivity.class);
        // pair is dereferenced for both keys, so a null pair throws here, while null members are
        // simply stored as null extras.
        intent.putExtra("VQS_VIP_3_金卡", pair.first);
        intent.putExtra("VQS_VIP_4_黑金卡", pair.second);
        context.startActivity(intent);
    }

    public void toWebActivity(boolean isLoginOut,Context context, String title, String url) {
        // The gate applies only when isLoginOut is true and member_id is 0; it runs before the URL
        // check, so a logged-out user is sent to login even when the URL is empty.
        if (isLoginOut && VQS.getUser().member_id == 0) {
            get().toLoginActivity(context);
            return;
        }
        // Null or empty URLs are dropped silently, with no toast and no navigation.
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
