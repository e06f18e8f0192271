/*
 * A control view variant built only through its Factory that inflates the clickable layout and
 * reports any tap on the view outside the buttons as a call-to-action click.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.naver.ads.video.player.ControlsEvent
import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
class ClickableOutStreamVideoControlView private constructor(
    context: Context, @LayoutRes layoutResId: Int
) : BaseOutStreamVideoControlView(context, layoutResId) {

    class Factory : PlayerAdViewGroup.PlayerAdViewGroupFactory {
        @LayoutRes
        private val layoutResId = R.layout.gfp__ad__out_stream_video_control_view_for_clickable

        override fun create(context: Context): PlayerAdViewGroup {
            return ClickableOutStreamVideoControlView(context, layoutResId)
        }
    }

    /**
     * Reached through the setOnClickListener(this) call in initialize, so it fires only after
     * initialize has run.
     */
    override fun onClick(v: View?) {
        dispatchEvent(ControlsEvent.CtaClick)
    }

}
