// Stand-in for the NotchFit library (com.wcl.notchfit), which no package registry here serves.
package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

public interface OnNotchCallBack {
    void onNotchReady(NotchProperty property);
}
