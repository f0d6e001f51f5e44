/*
 * The response for the user's own page: games, a guess list, coupon and gift counts, and two card
 * tiers, black and gold. Each tier has a CardList list and one CardPro summary.
 */
package com.game.vqs456.beans;

import com.mitaren.baseLib.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MineData extends BaseBean {
    public MineBean data;

    public class MineBean {

        public List<GameBean> myGame;//我的游戏
        public List<GameBean> guessGame;//猜你喜欢
        public int couponNum;
        public int giftNum;

        public List<CardList> blackCard;

        /**
         * CardList and CardPro implement Serializable because CardBean, which is Serializable,
         * holds them.
         */
        public class CardList implements Serializable {
            public int card_id;
            public String name;
            public int vip_type;
            public int days;
            public int money;
            public float firstMoney;
        }

        public class CardPro implements Serializable {
            public int saveMoney;
            public float discountMin;
        }

        public CardPro blackCardPro;

        public List<CardList> goldCard;

        public CardPro goldCardPro;
    }
}
