package com.naver.gfpsdk;

/**
 * Video 광고를 화면에 표시하기 위한 인터페이스
 */
public interface VideoAd extends GfpAd {
    /**
     * Playback control for a video ad. getDurationMillis and getTimeOffsetMillis both report
     * milliseconds, so remaining time is their difference: 30000 − 12000 = 18000 ms.
     */
    void setContainerType(GfpNonLinearAdView.ContainerType containerType);

    /**
     * ad info 조회
     */
    NonLinearAdInfo getNonLinearAdInfo();

    /**
     * 광고 start
     */
    void start(boolean isMuted);


    /**
     * 비디오 광고 영상 클릭 시 호출
     */
    void clickVideoAd();

    /**
     * 비디오 광고 skip 시 호출
     */
    void skip();

    /**
     * 비디오광고 resume
     */
    void resume();

    /**
     * 비디오광고 pause
     */
    void pause();

    /**
     * 오버레이 UI 가 있을 시, 오버레이 UI 를 보여주기 위한 함수
     */
    void showOverlayUi();

    /**
     * 오버레이 UI 가 있을 시, 오버레이 UI 를 숨기기 위한 함수
     */
    void hideOverlayUi();

    /**
     * 비디오광고 총시간
     *
     * @return milliseconds
     */
    long getDurationMillis();

    /**
     * 비디오 광고의 현재 timestamp
     *
     * @return milliseconds
     */
    long getTimeOffsetMillis();

    String getLoudnessInfo();

    /**
     * 비디오 광고의 상태를 조회한다.
     */
    MediaInfo getVideoAdState();

    /**
     * Get the media files information of the ad.
     */
    @Deprecated
    MediaInfo getMediaInfo();
}
