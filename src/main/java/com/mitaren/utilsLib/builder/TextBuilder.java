/*
 * A Builder collects a string and its color, size and typeface. build copies those four values
 * into a new TextBuilder, whose public fields callers then read.
 */
package com.mitaren.utilsLib.builder;

import android.graphics.Typeface;

/**
 * Text and its style; color and size default to 0 unless set.
 */
public class TextBuilder {
    public String str;
    public int color;
    public int size;
    public int typeface;

    /**
     * Copies the builder's values, so later changes to the builder do not reach this object.
     */
    public TextBuilder(Builder builder) {
        this.str = builder.str;
        this.color = builder.color;
        this.size = builder.size;
        this.typeface = builder.typeface;
    }

    public static class Builder {
        public String str;
        public int color;
        public int size;
        /**
         * Starts as Typeface.NORMAL, so text is plain unless setTypeFace is called.
         */
        public int typeface = Typeface.NORMAL;

        /**
         * The text is the only required value.
         */
        public Builder(String str) {
            this.str = str;
        }

        public TextBuilder build() {
            return new TextBuilder(this);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /**
         * @see Typeface
         */
        public Builder setTypeFace(int typeface) {
            this.typeface = typeface;
            return this;
        }
    }
}
