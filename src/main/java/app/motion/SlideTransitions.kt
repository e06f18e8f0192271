package app.motion

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.I
import androidx.compose.animation.O
import androidx.compose.animation.core.tween

/**
 * Offset functions for the transition below: identity keeps the value, negate flips its sign, so
 * 300 becomes -300.
 */
public fun Int.identity(): Int = this
public fun Int.negate(): Int = -this

// Incoming content slides in from the positive offset, outgoing content slides out to the negative one.
public fun slideInOut(animationDuration: Int): ContentTransform =
        ContentTransform(
                I(
                        tween(animationDuration),
                        Int::identity,
                ),
                O(
                        tween(animationDuration),
                        Int::negate,
                ),
        )
