package window.extensions

/**
 * The default decorator implementation. This is a no-op passthrough that returns the given
 * [WindowSdkExtensions] instance unchanged.
 */
internal object PassthroughDecorator : ExtensionsDecorator
{

	// Returns the same instance, so getInstance yields the undecorated extensions object.
	override fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions {
		return windowSdkExtensions
	}
}
