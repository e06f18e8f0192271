package com.quarira.transkey.pattern.zhanghai;

import java.util.List;

import model.PatternPoint;

/**
 * Stand-in for the vendor pattern view's listener: d() when drawing starts, b() after each point
 * added, c() with the whole pattern when the finger lifts, a() when the pattern is cleared.
 */
public interface b_2 {
    void a();

    void b(List<PatternPoint> pattern);

    void c(List<PatternPoint> pattern);

    void d();
}
