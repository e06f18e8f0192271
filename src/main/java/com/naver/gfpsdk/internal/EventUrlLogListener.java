package com.naver.gfpsdk.internal;

/**
 * EventUrl 과 Event 를 전달하기 위한 인터페이스
 */
public interface EventUrlLogListener {
    /**
     * URL requests and typed event logs arrive through separate callbacks.
     */
    void onEventUrl(String eventUrl);

    /**
     * @param extraMessage - 이벤트 부가 설명
     */
    void onEventLog(String eventType, String extraMessage);
}
