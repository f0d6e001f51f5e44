package com.game.vqs456.beans;

/**
 * Field names mirror the JSON keys; expire is a seconds timestamp, as in the sample.
 */
public class CouponBean {

    /**
     * coupon_id : 11
     * game_name : 测试游戏67
     * is_get : 1
     * money : 1
     * expire : 1499331128
     * usecondition : 123
     * description : 456
     */

    public int coupon_id;
    public String game_name;
    public int is_get;
    public float money;
    public long expire;
    public float usecondition;
    public String description;

}
