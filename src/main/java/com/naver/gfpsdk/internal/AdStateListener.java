package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import shadow.AdEvents.AdEvent2;

/**
 * 광고 상태 변화를 전달하기 위한 인터페이스
 */
public interface AdStateListener {
    /**
     * Receives each state event as it becomes available. The event is never null.
     */
    void onAdAvailable(@NonNull AdEvent2 event);
}
