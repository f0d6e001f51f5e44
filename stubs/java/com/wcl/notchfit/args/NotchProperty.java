// Stand-in for the NotchFit library (com.wcl.notchfit), which no package registry here serves.
package com.wcl.notchfit.args;

public class NotchProperty {
    private final int notchHeight;

    public NotchProperty(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    /**
     * The cutout's top inset in px, 0 without a cutout.
     */
    public int getNotchHeight() {
        return notchHeight;
    }
}
