package com.naver.ads.visibility

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import bootstrap.AnyVisibilityObserver
import ads.bootstrap.TimedVisibilityObserver
import ads.bootstrap.VisibilityObserver
import ads.bootstrap.VisibilityObserver2
import android.graphics.Rect
import android.view.View
import app.device.DeviceUtils

/**
 * View의 rect, ratio, px, time 등을 추적하고 각각의 콜백을 호출해주는 ViewObserver 클래스
 */
abstract class ViewObserver {
    /**
     * All factories wrap the view in a ViewObserverImpl through createObserver; they differ only
     * in the context attached, which decides when the callback fires.
     */
    companion object {

        /**
         * 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observe(
            observer: View,
            callback: ObserverContextCallback<VisibilityEntry>
        ): ViewObserver = createObserver(observer, VisibilityObserver(callback))

        /**
         * 콜백을 지정하고, 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observeOnce(
            observer: View,
            callback: ObserverContextCallback<VisibilityEntry>
        ): ViewObserver = createObserver(observer, AnyVisibilityObserver(callback))

        /**
         * 지정한 시간 동안 지정한 ViewRatio 이상으로 노출되었을 때 호출되는 콜백을 지정하고,
         * 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param visibilityRatio ratio에 대한 조건
         * @param visibilityTimeMillis time에 대한 조건
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observeRatioDelayed(
            observer: View,
            @FloatRange(from = 0.0, to = 1.0)
            visibilityRatio: Double,
            @IntRange(from = 0)
            visibilityTimeMillis: Long,
            callback: ObserverContextCallback<VisibilityEntry>
        ): ViewObserver = createObserver(
            observer,
            TimedVisibilityObserver(visibilityRatio, setOf(visibilityTimeMillis), callback)
        )

        /**
         * 지정한 ViewRatio와 시간에 따라 콜백이 호출되는 콜백을 지정하고,
         * 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param visibilityRatio ratio에 대한 조건
         * @param visibilityTimeMillisSet time에 대한 조건
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observeRatios(
            observer: View,
            @FloatRange(from = 0.0, to = 1.0)
            visibilityRatio: Double,
            visibilityTimeMillisSet: Set<Long>,
            callback: TimedObserverContextCallback<VisibilityEntry>
        ): ViewObserver = createObserver(
            observer,
            TimedVisibilityObserver(visibilityRatio, visibilityTimeMillisSet, callback)
        )

        /**
         * 지정한 시간 동안 지정한 픽셀 이상으로 노출되었을 때 호출되는 콜백을 지정하고,
         * 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param visibilityPx px에 대한 조건
         * @param visibilityTimeMillis time에 대한 조건
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observePixelsDelayed(
            observer: View,
            @IntRange(from = 1)
            visibilityPx: Int,
            @IntRange(from = 0)
            visibilityTimeMillis: Long,
            callback: ObserverContextCallback<VisibilityEntry>
        ) = createObserver(
            observer,
            TimedVisibilityObserver(visibilityPx, setOf(visibilityTimeMillis), callback)
        )

        /**
         * 지정한 픽셀과 시간에 따라 콜백이 호출되는 콜백을 지정하고,
         * 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param visibilityPx px에 대한 조건
         * @param visibilityTimeMillisSet time에 대한 조건
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observePixelsSet(
            observer: View,
            @IntRange(from = 1)
            visibilityPx: Int,
            visibilityTimeMillisSet: Set<Long>,
            callback: TimedObserverContextCallback<VisibilityEntry>
        ) = createObserver(
            observer,
            TimedVisibilityObserver(visibilityPx, visibilityTimeMillisSet, callback)
        )

        /**
         * 지정한 시간 동안 지정한 ViewRatio 이상으로 노출되었을 때 호출되는 콜백을 지정하고,
         * 노출 정보를 관찰할 View를 설정해 ViewObserver를 구한다.
         *
         * @param observer 관찰할 View
         * @param visibilityRatio ratio에 대한 조건
         * @param visibilityTimeMillis time에 대한 조건
         * @param callback 관찰할 View에 대한 콜백
         * @return ViewObserver 객체
         */
        @JvmStatic
        fun observeRatioTime(
            observer: View,
            @FloatRange(from = 0.0, to = 1.0)
            visibilityRatio: Double,
            @IntRange(from = 0)
            visibilityTimeMillis: Long,
            callback: ObserverContextCallback<VisibilityEntry>
        ) = createObserver(
            observer,
            VisibilityObserver2(visibilityRatio, visibilityTimeMillis, callback)
        )

        /**
         * Contexts are added only when the observer is a ViewObserverImpl; any other ViewObserver
         * is returned unchanged and the context is dropped. The generic casts are unchecked
         * because of type erasure.
         */
        private fun attachContext(
            observer: ViewObserver,
            observerContext: ObserverContext<out ObserverEntry>
        ): ViewObserver {
            (observer as? ViewObserverImpl<*>)?.let {
                (it as ViewObserverImpl<ObserverEntry>).addObserverContext(
                    observerContext as ObserverContext<ObserverEntry>
                )
            }

            return observer
        }

        /**
         * A view attached to a window can still be hidden by its own or an ancestor's visibility,
         * so both checks are needed.
         */
        private fun isAttachedAndShown(view: View): Boolean {
            return view.isAttachedToWindow && view.isShown
        }

        /**
         * Observes this view with the given context; each snapshot comes from getObserverEntry.
         */
        fun View.observeWithContext(
            observerContext: ObserverContext<out ObserverEntry>,
            getObserverEntry: (View, Boolean) -> ObserverEntry
        ): ViewObserver = createObserver(this, observerContext, getObserverEntry)

        /**
         * The visibility of one view as measured now.
         */
        @JvmStatic
        fun entryOf(target: View, ignoreBackgroundState: Boolean = false): VisibilityEntry =
            measureVisibility(target, ignoreBackgroundState)

        /**
         * The entry supplier defaults to measureVisibility; passing another lambda replaces the
         * measurement while keeping the same attach path.
         */
        internal fun createObserver(
            target: View,
            observerContext: ObserverContext<out ObserverEntry>,
            getObserverEntry: (View, Boolean) -> ObserverEntry = { view, ignoreBackgroundState ->
                measureVisibility(view, ignoreBackgroundState)
            }
        ): ViewObserver {

            return attachContext(ViewObserverImpl(target, getObserverEntry), observerContext)
        }

        internal fun measureVisibility(
            target: View,
            ignoreBackgroundState: Boolean = false
        ): VisibilityEntry {

            // With ignoreBackgroundState true, the app's background state neither blocks
            // measurement nor shows up in the result.
            val inBackground =
                if (ignoreBackgroundState) false else BackgroundMonitor.isBackground()
            // Detached, hidden or backgrounded: report nothing visible, with the fourth flag false
            // to tell this apart from the cases below.
            if (!isAttachedAndShown(target) || inBackground) {
                return VisibilityEntry(null, 0.0, 0, false, false, false, inBackground)
            }

            // Laid out but zero-sized. Returning here also keeps the ratio division below from
            // dividing by zero.
            if (target.width <= 0 || target.height <= 0) {
                return VisibilityEntry(null, 0.0, 0, true, false, false, inBackground)
            }

            val visibleRect = Rect()
            val visible = target.getGlobalVisibleRect(visibleRect)

            // getGlobalVisibleRect returns false when the view is fully clipped by its parents or
            // the window.
            if (!visible) {
                return VisibilityEntry(null, 0.0, 0, true, false, false, inBackground)
            }

            // An unknown display size falls back to 0, which puts both midpoints at 0.
            val screenWidth = DeviceUtils.getDisplayWidthPx(target.context) ?: 0
            val screenHeight = DeviceUtils.getDisplayHeightPx(target.context) ?: 0

            val midX = screenWidth / 2f
            val midY = screenHeight / 2f

            val width = visibleRect.width()
            val height = visibleRect.height()

            // True when the visible rect spans the screen's centre line, edges included. With a
            // 1080-wide display midX is 540, so a rect from 0 to 540 counts.
            val horizontalMiddle = visibleRect.left <= midX && visibleRect.right >= midX
            val verticalMiddle = visibleRect.top <= midY && visibleRect.bottom >= midY

            // Example: 300x200 visible out of a 300x400 view gives px 60000 and ratio 0.5.
            val px = (width * height)
            // Ratio is measured against the view's full laid-out size, so a view larger than the
            // screen can stay below 1.0 even when it fills the display.
            val ratio = 0.0.coerceAtLeast(px.toDouble() / (target.width * target.height))

            return VisibilityEntry(
                visibleRect,
                ratio,
                0.coerceAtLeast(px),
                true,
                horizontalMiddle,
                verticalMiddle,
                inBackground
            )
        }

    }

    abstract fun start()

    abstract fun stop()

    abstract fun checkVisibility(ignoreBackgroundState: Boolean = false)

    abstract fun onTargetChanged(
        changedTargetView: View,
        ignoreBackgroundState: Boolean = false
    )

    // callback
    fun onVisible(callback: ObserverContextCallback<VisibilityEntry>) =
        attachContext(this, VisibilityObserver(callback))

    /**
     * Each on* call adds one more context to this same observer and returns it, so several
     * conditions can be chained.
     */
    fun onAnyVisible(callback: ObserverContextCallback<VisibilityEntry>) =
        attachContext(this, AnyVisibilityObserver(callback))

    /**
     * A single time is wrapped in a one-element set, the same path as onRatioSet.
     */
    fun onRatio(
        @FloatRange(from = 0.0, to = 1.0)
        visibilityRatio: Double,
        @IntRange(from = 0)
        visibilityTimeMillis: Long,
        callback: ObserverContextCallback<VisibilityEntry>
    ) = attachContext(
        this,
        TimedVisibilityObserver(visibilityRatio, setOf(visibilityTimeMillis), callback)
    )

    fun onRatioSet(
        @FloatRange(from = 0.0, to = 1.0)
        visibilityRatio: Double,
        visibilityTimeMillisSet: Set<Long>,
        callback: TimedObserverContextCallback<VisibilityEntry>
    ) = attachContext(
        this,
        TimedVisibilityObserver(visibilityRatio, visibilityTimeMillisSet, callback)
    )

    fun onPixels(
        @IntRange(from = 1)
        visibilityPx: Int,
        @IntRange(from = 0)
        visibilityTimeMillis: Long,
        callback: ObserverContextCallback<VisibilityEntry>
    ) = attachContext(
        this,
        TimedVisibilityObserver(visibilityPx, setOf(visibilityTimeMillis), callback)
    )

    fun onPixelsSet(
        @IntRange(from = 1)
        visibilityPx: Int,
        visibilityTimeMillisSet: Set<Long>,
        callback: ObserverContextCallback<VisibilityEntry>
    ) = attachContext(
        this,
        TimedVisibilityObserver(visibilityPx, visibilityTimeMillisSet, callback)
    )

    /**
     * Unlike onRatio, this uses VisibilityObserver2 with one time instead of a
     * TimedVisibilityObserver.
     */
    fun onRatioDelayed(
        @FloatRange(from = 0.0, to = 1.0)
        visibilityRatio: Double,
        @IntRange(from = 0)
        visibilityTimeMillis: Long,
        callback: ObserverContextCallback<VisibilityEntry>
    ) = attachContext(
        this,
        VisibilityObserver2(visibilityRatio, visibilityTimeMillis, callback)
    )

}
