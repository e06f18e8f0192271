/*
 * Package-wide LocaleProvider, created once when this file initializes, and used by LocaleList and
 * LocaleWrapper.
 */
package locale

internal val provider: LocaleProvider = createPlatformProvider()
