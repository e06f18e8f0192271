package app.session4

/**
 * Hears the outcome of a content dialog.
 */
interface Callback2<RESULT> {
    fun onSuccess(result: RESULT)
}
