package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.internal.mediation.nda.raw.LinkableResource

/** What a media extension view tells its renderer: a linked part was bound, a custom event, an expand or collapse. */
interface MediaExtensionEventListener {
    /** The view shows [resource]; where the resource links somewhere, clicks on the view open it. */
    fun onAdClicked(view: View, resource: LinkableResource)

    fun onCustomEvent(context: Context, event: String)

    fun onExpandableAdEvent(event: ExpandableAdEvent)
}
