/*
 * One comment as parsed from JSON. create_time is private and can be read only through getTime.
 */
package com.game.vqs456.beans;

import com.mitaren.utilsLib.utils.Format;

public class CommentBean {

    /**
     * comment_id : 1
     * dignum : 0
     * nickname :
     * content : 666666666666666666666
     * create_time : 0
     * head_portrait :
     */

    public int comment_id;
    public int dignum;
    public String nickname;
    public String content;
    public String head_portrait;
    public float score;

    private long create_time;

    public String getTime() {
        // create_time is in seconds. Multiplying by 1000L turns it into milliseconds as a long,
        // with no int overflow, before it is formatted.
        return Format.formatDate(create_time * 1000L);
    }

}
