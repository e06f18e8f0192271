package app.profile

/**
 * Every property is non-null, unlike UserInfo, whose fields may be absent.
 */
interface MpmConfig {
    val name: String
    val code: String
    val url: String
    val description: String
}
