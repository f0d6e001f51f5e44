// Stand-in for the NotchFit library (com.wcl.notchfit), which no package registry here serves.
package com.wcl.notchfit.args;

public enum NotchScreenType {
    CUSTOM
}
