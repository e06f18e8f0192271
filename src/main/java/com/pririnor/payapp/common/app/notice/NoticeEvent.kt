package com.pririnor.payapp.common.app.notice

/**
 * What travels on the AppNoticeEventBus.
 */
interface NoticeEvent

sealed class NoticeAction : NoticeEvent {
    /** The home shows tab [tabIdx]; the tab re-checks its notices. */
    data class GetCurrentTab(val tabIdx: Int) : NoticeAction()

    /** An app notice was shown. */
    object ShowAppNotice : NoticeAction()
}
