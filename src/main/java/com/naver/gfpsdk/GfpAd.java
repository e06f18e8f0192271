package com.naver.gfpsdk;

/**
 * @hide
 */
public interface GfpAd {

    enum LoadStat {
        IDLE,       //아무 작업도 하지 않는 상태
        LOADING,    //광고 로드하는 상태
        LOADED,     //광고 로드한 후 광고를 보여줄 수 있는 상태
        ERROR;      //error 발생 상태

        /**
         * Returns a new array on each call, in declaration order, so a caller may change it
         * without affecting others.
         */
        public static LoadStat[] getAll() {
            return new LoadStat[]{
                IDLE,
                LOADING,
                LOADED,
                ERROR
            };
        }
    }

    /**
     * 광고플랫폼 이름을 가지고 온다
     */
    String getAdProviderName();

    /**
     * 광고 응답 데이터
     */
    ResponseInfo getResponseInfo();

    /**
     * 광고 요청 파라미터
     */
    AdParam getAdParam();
}
