package window.extensions

import androidx.annotation.RestrictTo

/**
 * Interface for a function that decorates a [WindowSdkExtensions] object.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ExtensionsDecorator {
    /** Decorate the provided [WindowSdkExtensions] instance. */
    fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions
}
