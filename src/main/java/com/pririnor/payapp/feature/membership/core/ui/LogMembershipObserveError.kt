package com.pririnor.payapp.feature.membership.core.ui

import logging.Logger

/**
 * 멤버십 및 파트너 수집 실패 에러를 로깅합니다.
 */
fun logMembershipObserveError(throwable: Throwable) {
    // The stack trace goes in the message text, so one log entry holds the whole trace.
    Logger.error("Failed to observe MembershipAndPartners : ${throwable.stackTraceToString()}")
}
