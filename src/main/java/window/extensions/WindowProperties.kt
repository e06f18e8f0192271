/*
 * Keeps the full names of `android.window` properties as compile-time constants, so every lookup
 * uses one shared spelling.
 */
package window.extensions

/**
 * Names of `android.window` properties.
 */
internal object WindowProperties {
    /**
     * The first two names cover activity embedding, and each value must match the platform's
     * string exactly.
     */
    const val allowSystemOverrideProperty =
        "android.window.PROPERTY_ACTIVITY_EMBEDDING_ALLOW_SYSTEM_OVERRIDE"

    const val splitsEnabledProperty =
        "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED"

    /**
     * Every name from here on carries the PROPERTY_COMPAT_ prefix.
     */
    const val allowIgnoringOrientationRequestProperty =
        "android.window.PROPERTY_COMPAT_ALLOW_IGNORING_ORIENTATION_REQUEST_WHEN_LOOP_DETECTED"

    const val allowMinAspectRatioOverrideProperty =
        "android.window.PROPERTY_COMPAT_ALLOW_MIN_ASPECT_RATIO_OVERRIDE"

    const val allowResizeableActivityOverridesProperty =
        "android.window.PROPERTY_COMPAT_ALLOW_RESIZEABLE_ACTIVITY_OVERRIDES"

    const val allowUserAspectRatioOverrideProperty =
        "android.window.PROPERTY_COMPAT_ALLOW_USER_ASPECT_RATIO_OVERRIDE"

    const val allowUserAspectRatioFullscreenOverrideProperty =
        "android.window.PROPERTY_COMPAT_ALLOW_USER_ASPECT_RATIO_FULLSCREEN_OVERRIDE"
}
