/*
 * Collects, for one UI element group, the descendant views that need ad state updates and the
 * nested element managers that should forward UI events to it. addView and removeView walk a view
 * tree and gather UiElementUpdatable views and the managers of UiElementViewManagerProvider views.
 * update sends the state to every gathered updatable. Events bubble up through parent managers
 * until one without a parent hands them to block.
 */
package com.naver.ads.internal.video.player

import android.view.View
import android.view.ViewGroup
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.UiElementUpdatable
import com.naver.ads.video.player.UiElementViewGroup
import com.naver.ads.video.player.UiElementViewManagerDispatcher
import com.naver.ads.video.player.UiElementViewManagerProvider
import com.naver.ads.video.player.UiEventProvider
import videoads.AdProgress

internal class UiElementViewGroupManager(
    private val uiElementView: UiElementViewGroup<*>,
    private val block: (UiEventProvider) -> Unit
) : UiElementViewManager() {
    /**
     * Assigned by an enclosing manager's addView or removeView. Null marks this manager as
     * top-level.
     */
    private var parentUiElementViewGroup: UiElementViewGroup<*>? = null
    /**
     * Sets make re-adding the same view a no-op, and iteration follows insertion order.
     */
    private val updatables = mutableSetOf<UiElementUpdatable>()
    private val dispatchables = mutableSetOf<UiElementViewManagerDispatcher>()

    private fun setUpdatableOrDispatchable(
        view: View,
        updatableAction: (UiElementUpdatable) -> Unit,
        dispatcherAction: (UiElementViewManagerDispatcher) -> Unit
    ) {
        (view as? UiElementUpdatable)?.let(updatableAction)
        // A provider is matched before ViewGroup, so its children are not walked; its own manager
        // tracks them. In Group > Provider > Updatable, the inner updatable is not collected here.
        when (view) {
            is UiElementViewManagerProvider -> {
                dispatcherAction(view.uiElementViewManager)
            }

            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    setUpdatableOrDispatchable(view.getChildAt(i), updatableAction, dispatcherAction)
                }
            }

            else -> {}
        }
    }

    /**
     * Links each nested manager to this group so its events bubble here.
     */
    internal fun addView(view: View) {
        setUpdatableOrDispatchable(view, updatableAction = {
            updatables.add(it)
        }, dispatcherAction = {
            it.setParentUiElementViewGroup(uiElementView)
            dispatchables.add(it)
        })
    }

    /**
     * Unlinks each nested manager from this group.
     */
    internal fun removeAllViews() {
        updatables.clear()
        dispatchables.forEach { dispatcher ->
            dispatcher.setParentUiElementViewGroup(null)
        }
    }

    /**
     * Mirrors addView by unregistering the same updatables and unlinking the same managers.
     */
    internal fun removeView(view: View) {
        setUpdatableOrDispatchable(view, updatableAction = {
            updatables.remove(it)
        }, dispatcherAction = {
            it.setParentUiElementViewGroup(null)
            dispatchables.remove(it)
        })
    }

    internal fun update(state: VideoAdState, adProgress: AdProgress, muted: Boolean) {
        updatables.forEach { uiElementUpdatable ->
            uiElementUpdatable.update(state, adProgress, muted)
        }
    }

    /**
     * In a chain A > B > C, an event from C goes to B, then to A, and A has no parent, so it runs
     * its block.
     */
    override fun dispatchEvent(eventProvider: UiEventProvider) {
        (
            parentUiElementViewGroup?.uiElementViewManager ?: run {
                block(eventProvider)
                return
            }
            ).dispatchEvent(eventProvider)
    }

    override fun getParentUiElementViewGroup(): UiElementViewGroup<*>? {
        return parentUiElementViewGroup
    }

    override fun setParentUiElementViewGroup(parentUiElementViewGroup: UiElementViewGroup<*>?) {
        this.parentUiElementViewGroup = parentUiElementViewGroup
    }
}
