/*
 * Supplies a cubic Bézier ease-in-out curve for view animations.
 */
package com.pririnor.welritec.auth.keypad.extention

import android.view.animation.PathInterpolator

class EaseCubicInOutInterpolator : PathInterpolator(0.645f, 0.045f, 0.355f, 1.0f)
