/*
 * Tracks the ad UI element views inside one view tree and routes state and events through them.
 * attach and detach walk a subtree with traverseViews. Views implementing AdStateUpdatable are
 * added to or removed from the set that update fans out to. Each nested AdElementRenderer's own
 * manager is linked to this view group as its parent. dispatchEvent then sends events upward
 * through those parent links until a manager with no parent hands them to block.
 */
package com.naver.ads.internal.video

import android.view.View
import android.view.ViewGroup
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.AdElementRenderer
import com.naver.ads.video.player.AdStateUpdatable
import com.naver.ads.video.player.EventDispatcher
import com.naver.ads.video.player.UiElementEventProvider
import com.naver.ads.video.player.UiElementViewGroup
import ads.video.VideoProgressUpdate

class UiElementViewManager(
    private val uiElementView: UiElementViewGroup<*>,
    private val block: (UiElementEventProvider) -> Unit
) : UiElementParentHolder() {

    private val updatableElements = mutableSetOf<AdStateUpdatable>()
    private val dispatchableElements = mutableSetOf<EventDispatcher>()

    override var parentUiElementViewGroup: UiElementViewGroup<*>? = null

    override fun dispatchEvent(eventProvider: UiElementEventProvider) {
        // A linked manager forwards the event to its parent group's manager. Only an unlinked
        // manager, or one whose parent has no manager, runs block, so each event is handled once,
        // at the top.
        parentUiElementViewGroup?.uiElementViewManager?.dispatchEvent(eventProvider) ?: block(eventProvider)
    }

    /**
     * Mirrors attach by removing the updatable views and unlinking the nested managers, so they
     * stop sending events through this view group.
     */
    fun detach(view: View?) {
        traverseViews(view,
            updatableBlock = updatableElements::remove,
            dispatchableBlock = {
                it.parentUiElementViewGroup = null
                dispatchableElements.remove(it)
            })
    }

    fun attach(view: View?) {
        traverseViews(view,
            updatableBlock = updatableElements::add,
            dispatchableBlock = {
                it.parentUiElementViewGroup = uiElementView
                dispatchableElements.add(it)
            })
    }

    /**
     * Drops every updatable view and unlinks each tracked nested manager from this view group.
     */
    fun clear() {
        updatableElements.clear()
        for (it in dispatchableElements) {
            it.parentUiElementViewGroup = null
        }
    }

    fun update(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean) {
        for (it in updatableElements) {
            it.update(state, adProgress, muted)
        }
    }

    /**
     * Walks the tree depth-first and stops at an AdElementRenderer, because that renderer's
     * subtree belongs to its own manager. For example, in a group holding an updatable view A and
     * a renderer R that contains an updatable view B, only A is added here, R's manager is linked,
     * and B is left to R's manager. A view that is both updatable and a renderer is passed to both
     * blocks.
     */
    fun traverseViews(
        view: View?,
        updatableBlock: (AdStateUpdatable) -> Unit,
        dispatchableBlock: (EventDispatcher) -> Unit
    ) {
        if (view is AdStateUpdatable) {
            updatableBlock(view)
        }
        if (view is AdElementRenderer<*>) {
            dispatchableBlock(view.uiElementViewManager)
            return
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                traverseViews(view.getChildAt(i), updatableBlock, dispatchableBlock)
            }
        }
    }
}
