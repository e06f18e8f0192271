package window.extensions

import androidx.annotation.RestrictTo
import annotations.PublicApi
import constraints.IntRangeMarker
import window.verification.WindowExtensionVersion

/**
 * Provides the version of the Window SDK extensions available on this device and checks API
 * version requirements against it.
 */
abstract class WindowSdkExtensions
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    constructor()
{
    // Read once per instance at construction; a subclass can override getVersion without changing
    // this field.
    val extensionVersion = WindowExtensionVersion.extensionVersion()

    /**
     * A version of Window SDK extensions that is available on this device.
     */
    @IntRangeMarker(from = 0)
    open fun getVersion(): Int = this.extensionVersion

    /**
     * Verifies that the current extension version is at least [version].
     *
     * @throws UnsupportedOperationException if the requirement is not met.
     */
    fun requireVersion(@IntRangeMarker(from = 1) version: Int)
    {
        // Goes through getVersion rather than extensionVersion so subclass overrides count.
        // Example: requiring 3 on a device at 2 throws.
        if(getVersion() < version)
        {
            throw UnsupportedOperationException("This API requires extension version $version, but the device is on ${getVersion()}")
        }
    }

    /**
     * Verifies that the provided extensions versions [range] is supported by the current extension
     * implementation.
     *
     * @throws UnsupportedOperationException if the current version is outside [range].
     */
    fun requireVersionRange(range: IntRange)
    {
        val first = range.first
        val last = range.last

        val version = getVersion()
        // Both bounds are inclusive: range 2..4 accepts 2, 3 and 4. An empty range such as 4..2
        // rejects every version.
        if(first > version || version > last)
        {
            throw UnsupportedOperationException("This API requires extension version $range, but the device is on ${getVersion()}")
        }
    }

    companion object
    {
        // Read on every getInstance call, so a change applies to later calls only; instances
        // already returned keep their decoration.
        private var decorator: ExtensionsDecorator = PassthroughDecorator

        /**
         * Returns the SDK extension implementation, passed through the current decorator.
         */
        @JvmStatic
        @PublicApi
        fun getInstance(): WindowSdkExtensions = decorator.decorate(object : WindowSdkExtensions() {})

        /**
         * Override the decorator applied to the SDK extension implementation.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun overrideDecorator(overridingDecorator: ExtensionsDecorator)
        {
            decorator = overridingDecorator
        }

        /**
         * Resets the decorator to the default decorator.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun resetDecorator()
        {
            decorator = PassthroughDecorator
        }
    }
}
