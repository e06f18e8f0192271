/*
 * A notification icon that shows a static image when nothing is unread and a Lottie animation when
 * something is. The view starts in the read state. setUnread shows exactly one of the two and
 * starts playback only for the unread state. bindLifecycle passes the host's lifecycle to the
 * animation wrapper.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import app.pay.binding.PayAnimBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PayNotificationIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseInjectableView(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = PayAnimBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private val notificationIcon = LifecycleBoundLottieAnimationView(binding.componentTimelineItemLottie)

    init {
        notificationIcon.setVisible(false)
        binding.componentTimelineItemImage.visibility = VISIBLE
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        notificationIcon.attachLifecycle(lifecycle)
    }

    /**
     * 미확인 알림 여부로 최초 상태 설정
     */
    fun setUnread(isUnread: Boolean) {
        notificationIcon.setVisible(isUnread)
        binding.componentTimelineItemImage.visibility = if (isUnread) GONE else VISIBLE
        if (isUnread) {
            // In the read state nothing is stopped; the animation is only hidden.
            notificationIcon.tryPlay()
        }
    }

}
