/*
 * Holds process-wide static state that many screens share: broadcast action names, the download
 * folder, the current user, the pair of cards and the set of reported comment ids. saveLoginInfo
 * copies parts of the login answer into SP storage, and getID adds the stored device identifiers
 * to a request parameter map. getList filters a comment list against the ids that addIDs has
 * recorded. Only the values written through SP outlast the process; the static fields start over
 * on each launch.
 */
package com.game.vqs456;

import android.os.Environment;
import android.util.Pair;

import com.game.vqs456.beans.CardBean;
import com.game.vqs456.beans.CommentBean;
import com.game.vqs456.beans.UserBean;
import com.game.vqs456.beans.UserInfo;
import com.mitaren.utilsLib.utils.SP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VQS {
    public static final String FA_下载 = "com.game.vqs456.FA_下载";
    public static final String FA_刷新榜单 = "com.game.vqs456.FA_刷新榜单";
    public static final String FA_登录 = "com.game.vqs456.FA_登录";
    public static final String FA_退出 = "com.game.vqs456.FA_退出";
    public static final String FA_充值成功 = "com.game.vqs456.FA_充值成功";

    /**
     * Evaluated once, when the class loads; the trailing slash lets callers append a file name
     * directly.
     */
    public static final String root_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/vqs_download/";

    public static int 优惠劵;
    public static int 礼包;

    /**
     * Never null, because setUser replaces null with an empty UserInfo, so callers can read its
     * fields without a check.
     */
    private static UserInfo user = new UserInfo();
    private static Pair<CardBean, CardBean> card = new Pair<>(null, null);
    /**
     * Kept only in memory, so reported comments show again after the process restarts.
     */
    private static final Set<Integer> reportedCommentIds = new HashSet<>();

    public static UserInfo getUser() {
        return user;
    }

    public static void setUser(UserInfo info) {
        user = info == null ? new UserInfo() : info;
    }

    /**
     * Each block is skipped when its part of the answer is missing, so the values stored earlier
     * stay; data itself must not be null.
     */
    public static void saveLoginInfo(UserBean.User data) {
        if (data.apkInfo != null) {
            SP.get().putString("456游戏--官网", data.apkInfo.webUrl);
            SP.get().putString("456游戏--微信公众号", data.apkInfo.wxgzh);
            SP.get().putString("456游戏--客服QQ", data.apkInfo.custom_qq);
            SP.get().putObject("456游戏--分享", data.apkInfo.shareInfo);
            SP.get().putString("原骑士助手--下载地址", data.apkInfo.apkDownUrl);
            SP.get().putInt("开启赠送会员", data.apkInfo.sendVip);
        }
        if (data.pay_type != null) {
            SP.get().putInt("支付--平台码--微信", data.pay_type.wx);
            SP.get().putInt("支付--平台码--支付宝", data.pay_type.zfb);
        }
    }

    /**
     * Changes the given map and returns that same map, so the call can be used inline as an
     * argument.
     */
    public static HashMap<String, Object> getID(HashMap<String, Object> params) {
        params.put("imei", SP.get().getString("ID_imei"));
        params.put("android_id", SP.get().getString("ID_android"));
        params.put("oaid", SP.get().getString("ID_oaid"));
        return params;
    }

    /** Remembers a comment the user reported, so that getList hides it. */
    public static void addIDs(int id) {
        reportedCommentIds.add(id);
    }

    /**
     * Returns a new list, which is empty for null input, and leaves the input list unchanged.
     */
    public static List<CommentBean> getList(List<CommentBean> list) {
        List<CommentBean> result = new ArrayList<>();
        if (list != null)
            for (CommentBean bean : list)
                if (!reportedCommentIds.contains(bean.comment_id)) result.add(bean);
        return result;
    }

    public static void saveCard(CardBean gold, CardBean black) {
        card = new Pair<>(gold, black);
    }

    public static Pair<CardBean, CardBean> getCard() {
        return card;
    }
}
