package com.pririnor.welritec.payments.mpm.ui.handler

import android.content.res.Resources
import android.view.View
import app.payment.ui.BuildInfo
import app.payment.ui.Extension

/**
 * Brings the point draw results of the MPM finished screen in: the completion footer gives way to
 * the draw result, which fades in; a draw that offers a bonus draw shows its coin.
 */
class MpmFinishAnimationHandler(
    private val resources: Resources?,
    private val footerContainer: View,
    private val pointDrawInclude: BuildInfo,
    private val pointDrawOneMoreInclude: Extension,
) {
    enum class AnimationType {
        NAVER_APP,
        PAY_APP_WITH_NATIVE_BONUS_DRAW,
        PAY_APP_WITH_WEBVIEW_BONUS_DRAW,
        PAY_APP_WITHOUT_BONUS_DRAW,
    }

    fun playPointDrawAnimation(type: AnimationType) {
        footerContainer.visibility = View.GONE
        fadeIn(pointDrawInclude.root)
        pointDrawInclude.coinAnimatedImage.visibility =
            if (type == AnimationType.PAY_APP_WITH_NATIVE_BONUS_DRAW || type == AnimationType.PAY_APP_WITH_WEBVIEW_BONUS_DRAW) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun playPointDrawOneMoreAnimation() {
        footerContainer.visibility = View.GONE
        pointDrawInclude.root.visibility = View.GONE
        fadeIn(pointDrawOneMoreInclude.root)
    }

    private fun fadeIn(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        val duration = resources?.getInteger(android.R.integer.config_mediumAnimTime)?.toLong() ?: 0L
        view.animate().alpha(1f).setDuration(duration).start()
    }
}
