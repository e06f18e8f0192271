package com.quarira.transkey.pattern.zhanghai;

/** Stand-in for the vendor pattern view's display modes: p while drawing, s for a wrong pattern. */
public enum DisplayMode {
    p,
    s
}
