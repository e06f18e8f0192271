package com.naver.android.techfinlib.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 스크래핑 에러코드 정보 (공통정보 scrapErrCodes)
 *
 * errCodeType "single" matches errCode exactly; "range" matches any code that contains errCode
 * without its "*".
 */
open class ErrorCodeData : RealmObject() {

    @PrimaryKey
    var errCode: String = ""

    var errCodeType: String = ""

    /** 스크래핑 엔진이 준 원본 메시지 (조회 시 채움) */
    var errMsgOrigin: String = ""

    var errMsgCustom: String = ""

    /** 사용자 노출 메시지: the custom text when there is one, else the engine's message */
    val errMsgDisplay: String
        get() = errMsgCustom.ifBlank { errMsgOrigin }

    var enable: Boolean = true

    /** 연결해제 (로그인 차단) */
    var logout: Boolean = false

    /** 계좌비밀번호 삭제 */
    var removeAccountPassword: Boolean = false

    /** 재로그인 유도 */
    var makeupLoginTry: Boolean = false

    /** 인증서 등록 유도 */
    var makeupInsertNpki: Boolean = false

    var emptyUiApply: Boolean = false

    var notifySelf: Boolean = false

    var historyBack: Boolean = false

    var connectionErrType: String? = ""

    var connectionErrDesc: String? = ""
}
