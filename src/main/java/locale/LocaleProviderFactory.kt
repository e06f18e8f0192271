/*
 * Creates the platform-backed LocaleProvider that the package-level provider holds.
 */
package locale

internal fun createPlatformProvider(): LocaleProvider = PlatformLocaleProvider()
