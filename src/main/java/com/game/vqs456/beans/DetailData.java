/*
 * Holds one game's detail response under data: the game, a related game list, one KaiFu entry, a
 * score and a comment list.
 */
package com.game.vqs456.beans;

import com.mitaren.baseLib.BaseBean;

import java.util.List;

public class DetailData extends BaseBean {

    public DetailBean data;

    public class DetailBean {

        public GameBean game;//游戏数据
        public List<GameBean> guessGame;//猜你喜欢
        public KaiFu kf;//开服日期
        public float score;//游戏评分
        public List<CommentBean> comment;//游戏评论

    }
}
