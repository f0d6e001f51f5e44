package com.game.vqs456.beans;

/**
 * Field names mirror the JSON keys in the sample below.
 */
public class GiftBean {

    /**
     * gift_id : 7
     * gift_name : 第六章
     * is_get : 0
     * remain : 0
     * gift_content : 橙卡可以领(1，前十名，2，1)
     */

    public int gift_id;
    public String gift_name;
    public int is_get;
    public int remain;
    public String gift_content;

}
