package com.naver.android.techfinlib.appstorage

/**
 * 결과에 대한 상태정보를 전달한다
 */
enum class AppStorageResult(val code: String, val message : String) {
    /**
     * code is a string. Failures use "11xx" codes, and "1200" means storage is unavailable.
     */
    SUCCESS("0" , "성공"),

    /**
     * 비정상 결과에 대한 에러 목록
     */
    FAIL_VALUE_NOT_EXIST("1101" , "Key 에 해당하는 값이 존재하지 않습니다"),
    FAIL_NOT_LOGIN("1102","미로그인 상태 입니다"),
    FAIL_UNTRUSTED_URL("1103" , "잘못된 접근입니다"),
    FAIL_APP_STORAGE_UNAVAILABLE("1200" , "앱 스토리지를 사용할 수 없습니다")

}
