package app.session4

/**
 * Holds the callbacks of the content dialogs shown for a result; Result is what the shown screen
 * hands back (its result code and data).
 */
interface CallbackManager {
    class Result(val resultCode: Int, val data: android.content.Intent?)
}
