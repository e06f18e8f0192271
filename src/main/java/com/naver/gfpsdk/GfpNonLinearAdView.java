package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.NonProgressEventTracker;

/**
 * A non-linear ad view. It takes container info and a container type, is attached to a host
 * FrameLayout, and reports events through EventListener2.
 */
public interface GfpNonLinearAdView {
    enum ContainerType {
        INNER,
        OUTER;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static ContainerType[] getAll() {
            return new ContainerType[]{
                INNER,
                OUTER
            };
        }
    }

    /**
     * {@link NonLinearAdInfo}를 설정합니다
     * @param nonLinearAdInfo {@link NonLinearAdInfo}
     */
    void setContainer(@NonNull NonLinearAdInfo nonLinearAdInfo);

    /**
     * {@link ContainerType}을 설정합니다
     * @param containerType {@link ContainerType}
     */
    void setContainerType(ContainerType containerType);

    /**
     * 파라미터로 들어온 FrameLayout에 뷰를 붙입니다
     * @param frameLayout 뷰가 붙을 프레임레이아웃
     */
    void attach(FrameLayout frameLayout);

    /**
     * 뷰를 닫습니다
     */
    void close();

    /**
     * {@link NonLinearAdInfo}를 가지고 옵니다
     * @return {@link NonLinearAdInfo}
     */
    NonLinearAdInfo getContainer();


    /**
     * 뷰의 상태를 알 수 있습니다
     * @return {@link NonLinearViewStatusType}
     */
    NonLinearViewStatusType getViewStatus();

    /**
     * {@link EventListener2}를 설정합니다
     * @param eventListener2 {@link EventListener2}
     */
    void setEventListener(@NonNull EventListener2 eventListener2);

    /**
     * 이벤트 수신용 리스너
     */
    @FunctionalInterface
    interface EventListener2 {
        /**
         * Receives the tracker together with the event type string for each reported event.
         */
        void onEvent(@NonNull NonProgressEventTracker nonProgressEventTracker, String eventType);
    }
}
