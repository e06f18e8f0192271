package oauthutil

/**
 * The OAuth parameters as "k1=v1&k2=v2...", in the map's iteration order: the text that is signed.
 */
fun Map<String, String>.toOAuthParameterString(): String =
    entries.joinToString("&") { "${it.key}=${it.value}" }
