package app.view.pooling

import androidx.annotation.UiThread

/**
 * The holder calls these in reverse registration order.
 */
public interface PoolingContainerListener {

    /**
     * Called when the pooling container releases this view.
     */
    @UiThread
    public fun onRelease()
}
