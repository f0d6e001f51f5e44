package com.game.vqs456.beans;

/**
 * Field names mirror the JSON keys in the sample below.
 */
public class PayGameBean {

    /**
     * game_icon :
     * game_id : 22
     * game_name : 安吧会所
     * pay_money : 0
     */

    public String game_icon;
    public int game_id;
    public String game_name;
    public int pay_money;

}
