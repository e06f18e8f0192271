package app.logging2

/**
 * The device id the app's log reports are keyed by.
 */
interface IdSource {
    val deviceId: String
}
