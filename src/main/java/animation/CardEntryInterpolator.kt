package animation

import android.view.animation.PathInterpolator

/**
 * Entry curve for cards and panels coming in; fast start that settles slowly.
 */
class CardEntryInterpolator : PathInterpolator(
    0.2f, 0.0f, 0.0f, 1.0f
)
