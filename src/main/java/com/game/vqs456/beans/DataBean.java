/*
 * A response whose data holds an IndexBean. Each field of IndexBean is one section: a single top
 * game, or a list of games, style tags, comments, coupons, gifts, KaiFu entries or paid games.
 * There is also one ApkInfo, which UserBean shares.
 */
package com.game.vqs456.beans;

import com.mitaren.baseLib.BaseBean;

import java.util.List;

public class DataBean extends BaseBean {
    public IndexBean data;

    public class IndexBean {
        public GameBean top;//顶部游戏

        public List<StyleBean> style;//分类标签
        public List<GameBean> dpGame;//单机游戏
        public List<GameBean> dpgame;
        public List<GameBean> popularGame;//热门游戏
        public List<GameBean> newGame;//最新游戏
        public List<GameBean> hotGame;
        public List<GameBean> focus;
        public List<GameBean> game;
        public List<GameBean> recommend;

        public List<GameBean> guessGame;//猜你喜欢

        public UserBean.ApkInfo apkInfo;
        public List<CommentBean> comment;
        public List<CouponBean> coupon;
        public List<GiftBean> gift;
        public List<KaiFu> kf;
        public List<PayGameBean> pay_game;

    }

}
