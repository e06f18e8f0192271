package app.profile

/**
 * Every property is non-null, unlike UserInfo, whose fields may be absent.
 */
interface MpmConfig {
    val name: String
    val code: String
    val url: String
    val description: String

    /** The scheme pages use to come back into the app, e.g. after Alipay returns. */
    val appScheme: String
}
