package com.naver.gfpsdk.internal;

import shadow.AdEvents.AdEvent2;

/**
 * 광고 상태 전파를 위한 인터페이스
 */
public interface StateLogListener {
    /**
     * 광고 상태 변화를 전달할 때 호출한다.
     */
    void onStateChanged(AdEvent2 event);
}
