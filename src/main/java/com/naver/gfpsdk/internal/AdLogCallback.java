package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import shadow.AdEvents.AdEvent2;

public interface AdLogCallback {
    /**
     * Event Url 요청 시 호출한다.
     */
    void onEventUrl(String eventUrl);

    /**
     * 이벤트 발생 시 호출한다.
     *
     * @param extraMessage - 이벤트 부가 설명
     */
    void onEventLog(String eventType, String extraMessage);

    /**
     * Unlike the two string callbacks, this one receives a non-null event object.
     */
    void onRenderedAd(@NonNull AdEvent2 event);
}
