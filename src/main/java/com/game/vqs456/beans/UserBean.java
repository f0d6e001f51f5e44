/*
 * A response whose data carries the member's UserInfo, an ApkInfo and a PayType. ApkInfo is
 * declared here and reused by DataBean.IndexBean.
 */
package com.game.vqs456.beans;

import com.mitaren.baseLib.BaseBean;

public class UserBean extends BaseBean {

    public User data;

    public class User {
        public UserInfo member;
        public ApkInfo apkInfo;
        public PayType pay_type;

    }

    public class ApkInfo {

        public String webUrl;
        public String apkDownUrl;

        public int danjiGame;
        public String wxgzh;
        public int sendVip;//是否送vip的开关，0关1开
        public String custom_qq;

        public ShareInfo shareInfo;

    }


}
