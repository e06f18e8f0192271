package com.naver.gfpsdk

/**
 * 관심사 설정 상태가 변경되었을 때 수신하는 리스너.
 */
interface InterestListener {
    /**
     * 관심사 설정 상태가 변경되면 호출된다.
     *
     * @param showInterest 관심사 표시 여부
     */
    fun onInterestChanged(showInterest: Boolean)
}
