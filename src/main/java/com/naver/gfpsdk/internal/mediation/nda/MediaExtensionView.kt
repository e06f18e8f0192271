package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import android.widget.ImageView

/**
 * The renderer adds currentView to the media view, sized to match its parent.
 */
interface MediaExtensionView {

    /**
     * 미디어 확장 뷰
     */
    val currentView: View

    /**
     * 선거 광고 배지
     */
    var electionAdBadge: ImageView?
}
