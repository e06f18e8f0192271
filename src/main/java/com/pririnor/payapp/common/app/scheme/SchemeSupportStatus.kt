package com.pririnor.payapp.common.app.scheme

/**
 * Whether this app version can open a scheme link, from the link's minimum-version parameters.
 */
enum class SchemeSupportStatus {
    SUPPORTED,
    /** The link needs a newer app version. */
    UNSUPPORTED_INCOMPATIBLE,
    /** The link is marked as not supported on this platform at all. */
    UNSUPPORTED_PLATFORM,
}
