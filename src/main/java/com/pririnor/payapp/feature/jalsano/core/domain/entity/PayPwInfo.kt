package com.pririnor.payapp.feature.jalsano.core.domain.entity

import java.io.Serializable

/**
 * Named in full because java.io.Serializable is imported; the class supports both kotlinx
 * serialization and Java object serialization.
 */
@kotlinx.serialization.Serializable
data class PayPwInfo(
    val memberName: String,
    val naverId: String,
    val firstUser: Boolean,
    val passwordEnable: Boolean,
    val passwordTrialOver: Boolean,
    val voiceKeypad: Boolean,
    val biometricsEnable: Boolean,
    val isSetBiometrics: Boolean,
) : Serializable

//memberName : 회원 아이디
//naverId : 계정 아이디
//firstUser : 첫 번째 사용자인지 여부
//passwordEnable : 간편비밀번호 등록 상태 여부
//passwordTrialOver : 비밀번호 오류횟수 초과 여부
//voiceKeypad : 보안 키패드 여부 (true : 사용함)
//biometricsEnable : 생체인증 등록 여부 (true : 등록)
//isSetBiometrics : 생체인증을 할 수 있는 디바이스인지 여부 (true : 등록가능)
