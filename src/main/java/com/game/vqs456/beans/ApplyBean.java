/*
 * A response envelope with an error code, a message and a list of Apply records. Each record is
 * one submitted request and the result of its handling.
 */
package com.game.vqs456.beans;

import java.util.List;

public class ApplyBean {

    public int error;
    public String msg;
    public List<Apply> data;

    public class Apply {
        /**
         * create_time : 1508466431
         * description : 安下恶
         * game_plateforme : 谋士
         * handle_msg :
         * handle_status : 0
         * handle_time : 0
         * id : 4
         * member_id : 18
         * our_pic :
         * plateforme_pic
         */
        public int id;
        /**
         * game_title and reback_gold do not appear in the sample above. They stay null and 0 when
         * the response lacks them.
         */
        public String game_title;
        public int member_id;
        public long create_time;
        public String game_plateforme;
        public String description;
        public String our_pic;
        public String plateforme_pic;
        public int reback_gold;
        public int handle_status;
        public int handle_time;
        public String handle_msg;

    }
}
