package com.quarira.transkey.pattern.zhanghai;

import java.util.List;

import model.PatternPoint;

/**
 * Stand-in for the vendor pattern view's listener: onPatternStart() when drawing starts,
 * onPatternPointAdded() after each point added, onPatternDetected() with the whole pattern when
 * the finger lifts, onPatternCleared() when the pattern is cleared.
 */
public interface OnPatternListener {
    void onPatternCleared();

    void onPatternPointAdded(List<PatternPoint> pattern);

    void onPatternDetected(List<PatternPoint> pattern);

    void onPatternStart();
}
