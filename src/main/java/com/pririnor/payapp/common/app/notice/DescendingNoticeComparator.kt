package com.pririnor.payapp.common.app.notice

import app.notice.AppNotice

// Orders notices by seqText, highest first.
class DescendingNoticeComparator : Comparator<AppNotice> {
    /**
     * Parameters are named in reverse, so compareValues(a, b) puts the larger seqText first.
     */
    override fun compare(b: AppNotice, a: AppNotice): Int = compareValues(a.seqText, b.seqText)
}
