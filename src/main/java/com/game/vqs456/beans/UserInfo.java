package com.game.vqs456.beans;

import java.io.Serializable;

/**
 * Serializable so it can be passed or stored whole.
 */
public class UserInfo implements Serializable {

    public String token = ""; // empty for a guest: the multipart and form bodies refuse null values
    public String head_portrait;
    public String mobile;
    public String nickname;
    public int expire;
    public int real_check;
    public int vip_type;

    /**
     * 0 is treated as not logged in by GameBean.getDiscount.
     */
    public int member_id;
}
