/*
 * A Serializable notice with a title, content and language string.
 */
package com.game.vqs456.beans;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    public String title;
    public String content;
    public String language;

}
