/*
 * Returns the ranking screen to its starting position each time a navigation event arrives. It
 * reads the app bar's CoordinatorLayout behavior and animates that behavior's offset from its
 * current value to zero, using the fragment's interpolator and the platform's medium animation
 * time. It then scrolls the Kor and Usa lists to their first item.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import android.animation.ValueAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.feature.pay.ui.customview.AppBarOffsetListener
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class NavEventCollector<T>(
    private val fragment: StockRankingFragment,
) : FlowCollector<FeatureNavEvent> {
    override suspend fun emit(value: FeatureNavEvent) {
        Logger.debug("StockRankingFragment.featureNavigator.navEvent(${value.name})")
        with(fragment.binding) {
            val layoutParams = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
            // Both casts use as?, so if the parent is not a CoordinatorLayout or the behavior is
            // another type, the value is null and the whole block is skipped, list scrolling
            // included.
            val abbBehavior = layoutParams?.behavior as? AppBarLayout.Behavior
            // Animate the app bar offset back to 0 and scroll both lists to the top.
            abbBehavior?.let {
                ValueAnimator.ofInt().apply {
                    interpolator = fragment.interpolator.value
                    addUpdateListener(AppBarOffsetListener(abbBehavior, this@with))
                    // The animation starts from the behavior's current offset, e.g. -120 when the
                    // bar is partly collapsed, and runs from -120 up to 0.
                    setIntValues(it.topAndBottomOffset, 0)
                    duration = fragment.resources.getInteger(android.R.integer.config_mediumAnimTime)
                        .toLong()
                    start()
                }
                recyclerViewKor.scrollToPosition(0)
                recyclerViewUsa.scrollToPosition(0)
            }
        }
    }
}
