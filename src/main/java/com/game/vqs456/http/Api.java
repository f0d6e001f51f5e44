/*
 * Holds the server endpoint URLs as constants and builds the parameters that requests share. Each
 * URL is BASE plus a relative path. 通用参数 gathers the app version, package name, channel and a
 * device ID, and adds the member ID and token when asked.
 */
package com.game.vqs456.http;

import com.game.vqs456.VQS;
import com.mitaren.utilsLib.utils.AppUtil;
import com.mitaren.utilsLib.utils.DeviceUtil;

import java.util.HashMap;

public class Api {

    /**
     * BASE ends with a slash and each path starts without one, so changing BASE moves every
     * endpoint at once.
     */
    private static final String BASE = "https://api.example/";
    /**
     * 首页数据
     */
    public static final String 首页 = BASE+"app/game/index";
    public static final String 意见反馈 = BASE+"app/index/feedback";
    public static final String 搜索 = BASE+"app/search/keyword";
    public static final String 更换手机号 = BASE+"app/user/mobile";

    public static final String 更新检测 = BASE+"app/index/update";
    /**
     * 获取验证码
     */
    public static final String 验证码 = BASE+"app/login/code";
    public static final String 登录_TOKEN = BASE+"app/login/login";
    public static final String 登录_验证码 = BASE+"app/login/mobile";
    public static final String 礼包 = BASE+"app/coupon/gift";
    public static final String 搜索首页 = BASE+"app/search/recommend";
    public static final String 精选热游 = BASE+"app/game/hotGame";
    public static final String 人气一起玩 = BASE+"app/game/popularGame";
    public static final String 统计设备 = BASE+"app/login/install";
    /**
     * 评论列表
     */
    public static final String 评论列表 = BASE+"app/comment/commentList";
    /**
     * 点赞
     */
    public static final String 点赞 = BASE+"app/comment/dig";
    /**
     * 评论举报
     */
    public static final String 评论投诉 = BASE+"app/comment/complaint";
    /**
     * 游戏详情
     */
    public static final String 游戏详情 = BASE+"app/game/content";
    /**
     * 检测订单有无支付
     */
    public static final String 购买结果轮询 = BASE+"app/pay/checkPay";
    public static final String 赠送会员 = BASE+"app/user/sendVip";
    public static final String 领取优惠劵 = BASE+"app/coupon/get_coupon";
    /**
     * 礼包领取
     */
    public static final String 领取礼包 = BASE+"app/coupon/get_gift";
    /**
     * 用户中心
     */
    public static final String 用户中心 = BASE+"app/user/center";
    /**
     * 修改昵称
     */
    public static final String 修改昵称 = BASE+"app/user/nickname";
    /**
     * 修改头像
     */
    public static final String 修改头像 = BASE+"app/user/avatar";
    /**
     * 发表评论
     */
    public static final String 发布评论 = BASE+"app/comment/fbComment";
    public static final String 差价投诉 = BASE+"app/apply/applyGold";
    public static final String 差价投诉处理明细 = BASE+"app/apply/applyIndex";
    public static final String 申诉差价的游戏 = BASE+"app/apply/memberPay";
    /**
     * vip充值
     * */
    public static final String 会员卡购买 = BASE+"app/pay/payVip";
    /**
     * 实名认证
     * */
    public static final String 实名认证 = BASE+"app/user/realAuth";
    /**
     * 品牌精选
     * */
    public static final String 大牌精选 = BASE+"app/game/dpGame";
    /**
     * 开服列表
     * */
    public static final String 开服列表 = BASE+"app/game/kaifu";
    /**
     * 游戏类型排行榜
     * */
    public static final String 分类游戏的榜单 = BASE+"app/game/styleGame";
    public static final String 榜单 = BASE+"app/game/rankGame";
    public static final String 新游热力榜 = BASE+"app/game/newGame";
    public static final String 优惠券 = BASE+"app/coupon/coupon";


    /**
     * Returns a new map on each call, so callers can add their own keys, as DataUtils does.
     */
    public static HashMap<String, Object> 通用参数(boolean hasToken) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("version", AppUtil.get().getVersionCode());
        param.put("a", AppUtil.get().getPackageName());
        param.put("channel", AppUtil.get().getChannel("CHANNEL"));
        // getDeviceId is called twice; when it returns null, the Android ID is sent instead.
        param.put("device", DeviceUtil.getDeviceId() == null ? DeviceUtil.getAndroidId() : DeviceUtil.getDeviceId());
        // With hasToken true, VQS.getUser() supplies member_id and token. DataUtils.login passes
        // false and puts its cached token in itself.
        if (hasToken) {
            param.put("member_id", VQS.getUser().member_id);
            param.put("token", VQS.getUser().token);
        }
        return param;
    }

}
