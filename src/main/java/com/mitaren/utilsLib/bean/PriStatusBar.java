/*
 * Keeps a view together with the LayoutParams it had when wrapped, read once in the constructor.
 */
package com.mitaren.utilsLib.bean;

import android.view.View;
import android.view.ViewGroup;

public class PriStatusBar<T extends ViewGroup> {
    public View statusBar;
    public android.view.ViewGroup.LayoutParams params;

    public PriStatusBar(View statusBar) {
        this.statusBar = statusBar;
        this.params = statusBar.getLayoutParams();
    }
}
