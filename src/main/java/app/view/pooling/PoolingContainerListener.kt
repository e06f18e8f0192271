package app.view.pooling

import a0.h1_2

/**
 * The holder calls these in reverse registration order.
 */
public interface PoolingContainerListener {

    /**
     * Called when the pooling container releases this view.
     */
    @h1_2
    public fun onRelease()
}
