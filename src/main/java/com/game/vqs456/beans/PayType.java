package com.game.vqs456.beans;

public class PayType {
    /**
     * Only the value 1 marks the method usable.
     */
    public int wx;//1可使用
    public int zfb;//1可使用
}
