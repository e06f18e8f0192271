package com.eltetec.offerwall.util.point.impl;

import com.eltetec.offerwall.util.point.model.EltetecAdPointInfo;

/**
 * Receives the points a publisher's ads pay per category; null when they could not be loaded.
 */
public interface EltetecAdPointImpl {
    void onReceivePoint(EltetecAdPointInfo info);
}
