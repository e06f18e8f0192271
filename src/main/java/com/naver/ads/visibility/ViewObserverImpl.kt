/*
 * Turns scroll, layout, attach and foreground-state events into measurements of one target view
 * and hands each measurement to the registered contexts. Construction calls start. Start hooks the
 * attach listener and the background callback, and it adds scroll and layout listeners to the tree
 * observer only while the target is attached. Every event goes through checkVisibility, which
 * reuses the ignoreBackgroundState flag it was last given. onTargetChanged stops, swaps the view
 * and starts again, so no listener stays on the old view.
 */
package com.naver.ads.visibility

import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The [ViewObserver] the factories build: measures the target with [getObserverEntry] whenever its
 * window scrolls or lays out, when it is attached and when the app changes foreground state, and
 * hands each entry to the contexts that are not invalidated. Observing starts at once.
 */
internal class ViewObserverImpl<T : ObserverEntry>(
    private var target: View,
    private val getObserverEntry: (View, Boolean) -> T,
) : ViewObserver() {

    /**
     * Iteration works on a snapshot, so a context added while a check runs does not disturb the
     * loop.
     */
    private val observerContexts = CopyOnWriteArrayList<ObserverContext<T>>()
    /**
     * Set by each checkVisibility call; checks driven by listeners repeat the last value.
     */
    private var ignoreBackgroundState = false
    private var started = false
    private var treeObserver: ViewTreeObserver? = null

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { checkVisibility(ignoreBackgroundState) }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkVisibility(ignoreBackgroundState) }
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            addTreeListeners()
            checkVisibility(ignoreBackgroundState)
        }

        override fun onViewDetachedFromWindow(v: View) {
            checkVisibility(ignoreBackgroundState)
            removeTreeListeners()
        }
    }
    private val backgroundCallback = BackgroundMonitor.BackgroundCallback { inBackground ->
        observerContexts.forEach { it.reset(inBackground) }
        checkVisibility(ignoreBackgroundState)
    }

    init {
        start()
    }

    fun addObserverContext(observerContext: ObserverContext<T>) {
        observerContexts.add(observerContext)
    }

    override fun start() {
        // Keeps listeners from being registered twice, since start runs from init and again on
        // each target change.
        if (started) return
        started = true
        target.addOnAttachStateChangeListener(attachListener)
        // An already attached view gets no attach event, so the tree listeners are added here.
        if (target.isAttachedToWindow) addTreeListeners()
        BackgroundMonitor.registerBackgroundCallback(backgroundCallback)
    }

    override fun stop() {
        if (!started) return
        started = false
        target.removeOnAttachStateChangeListener(attachListener)
        removeTreeListeners()
        BackgroundMonitor.unregisterBackgroundCallback(backgroundCallback)
    }

    override fun checkVisibility(ignoreBackgroundState: Boolean) {
        this.ignoreBackgroundState = ignoreBackgroundState
        // Invalidated contexts are skipped, and with none left no entry is measured at all.
        val pending = observerContexts.filterNot { it.isInvalidated() }
        if (pending.isEmpty()) return
        val entry = getObserverEntry(target, ignoreBackgroundState)
        pending.forEach { it.check(entry) }
    }

    override fun onTargetChanged(changedTargetView: View, ignoreBackgroundState: Boolean) {
        stop()
        target = changedTargetView
        start()
        checkVisibility(ignoreBackgroundState)
    }

    private fun addTreeListeners() {
        // Removing first keeps a single registration per listener if attach is reported again.
        removeTreeListeners()
        treeObserver = target.viewTreeObserver.also {
            it.addOnScrollChangedListener(scrollListener)
            it.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun removeTreeListeners() {
        // A tree observer that is no longer alive throws on removal, so it is only dropped.
        treeObserver?.takeIf { it.isAlive }?.let {
            it.removeOnScrollChangedListener(scrollListener)
            it.removeOnGlobalLayoutListener(layoutListener)
        }
        treeObserver = null
    }
}
