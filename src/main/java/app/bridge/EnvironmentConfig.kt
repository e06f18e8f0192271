/*
 * Supplies three URL strings: a base URL and the terms and privacy page URLs.
 */
package app.bridge

interface EnvironmentConfig {
    val baseUrl: String
    val termsUrl: String
    val privacyUrl: String
}
