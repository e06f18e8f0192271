/*
 * Stores release listeners per view in a holder kept as a view tag, and a pooling-container flag
 * in a second tag; the notify functions run holders' listeners over a whole subtree or direct
 * children only.
 */
package app.view.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

// view tag 的键
private val holderTagKey = R.id.listener_holder_tag
private val poolingTagKey = R.id.is_pooling_container_tag

/**
 * 给 view 的 holder 添加 listener
 */
@SuppressLint("ExecutorRegistration")
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getPoolingContainerListenerHolder().addListener(listener)
}

/**
 * 从 view 的 holder 移除 listener
 */
@SuppressLint("ExecutorRegistration")
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getPoolingContainerListenerHolder().removeListener(listener)
}


internal fun View.notifyViewTreeReleased() {
    // allViews yields this view and all descendants; views without a holder get an empty one
    // attached.
    for (view in this.allViews) {
        val holder = view.getPoolingContainerListenerHolder()
        holder.notifyListenersReleased()
    }
}

internal fun ViewGroup.notifyChildrenReleased() {
    // Only direct children are notified; the group itself and deeper descendants are skipped.
    for (view in this.children) {
        view.getPoolingContainerListenerHolder().notifyListenersReleased()
    }
}

/**
 * 取出holder 没有的话创建一个
 */
internal fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // Created lazily on first access, so each view holds at most one holder.
    var holder = getTag(holderTagKey) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        setTag(holderTagKey, holder)
    }
    return holder
}

/**
 * 取出对应的tag
 */
@Suppress("KotlinExtensionModifierWarningAnnotation")
@get:SuppressWarnings("WeakerAccess", "Synthetic")
public var View.isPoolingContainer: Boolean
    get() {
        // A missing or non-Boolean tag reads as false.
        return getTag(poolingTagKey) as? Boolean ?: false
    }
    set(value) = setTag(poolingTagKey, value)

/**
 * ancestors begins at the parent, so a view flagged as a container doesn't count for itself;
 * non-View parents such as the root are skipped.
 */
public val View.isWithinPoolingContainer: Boolean
    get() = ancestors.any { view ->
        return@any view is View && view.isPoolingContainer
    }
