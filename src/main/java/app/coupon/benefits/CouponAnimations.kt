package app.coupon.benefits

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.unit.dp

/**
 * The control points mirror around (0.5, 0.5), giving a symmetric ease-in-out curve.
 */
val easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)

/** Width of one card of the benefits and nearby coupon rows, and of their skeleton placeholders. */
val CouponBenefitsSectionItemWidth = 120.dp
