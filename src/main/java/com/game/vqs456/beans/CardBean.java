/*
 * Pairs one card tier's CardPro summary with that tier's CardList entries. The constructor keeps
 * both references exactly as passed in.
 */
package com.game.vqs456.beans;

import java.io.Serializable;
import java.util.List;

public class CardBean implements Serializable {
    public MineData.MineBean.CardPro cardPro;
    public List<MineData.MineBean.CardList> cardList;

    public CardBean(MineData.MineBean.CardPro cardPro, List<MineData.MineBean.CardList> cardList) {
        this.cardPro = cardPro;
        this.cardList = cardList;
    }

}
