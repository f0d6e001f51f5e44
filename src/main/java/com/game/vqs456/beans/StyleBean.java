package com.game.vqs456.beans;

import java.io.Serializable;

/**
 * A game style (分类标签) from the server, or with type 1 one of the fixed rank tabs.
 */
public class StyleBean implements Serializable {
    public int type;
    public int id;
    public String name;

    /**
     * type stays 0 here. Rank tabs need the three-argument form with type 1.
     */
    public StyleBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public StyleBean(int type, int id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}
