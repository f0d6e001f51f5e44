/*
 * A Serializable share payload of description, title and URL, held in UserBean.ApkInfo.shareInfo.
 */
package com.game.vqs456.beans;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    /**
     * shareDescription : 开心玩游戏,还送礼包
     * shareTitle :
     * shareUrl :
     */

    public String shareDescription;
    public String shareTitle;
    public String shareUrl;

}
