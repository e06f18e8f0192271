package com.quarira.transkey.pattern.zhanghai;

/** Stand-in for the vendor pattern screen's stages: t, the pattern was too short. */
public enum Stage {
    t
}
