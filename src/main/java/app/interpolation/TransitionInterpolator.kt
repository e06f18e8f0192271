package app.interpolation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The easing of the shared-element transitions: starts fast and settles slowly.
 */
class TransitionInterpolator : Interpolator by FastOutSlowInInterpolator()
