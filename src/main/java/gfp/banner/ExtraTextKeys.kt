package gfp.banner

/**
 * Keys of the native ad's extra texts.
 */
object ExtraTextKeys {
    /**
     * desc2 fills titleTextView1 and desc3 fills subTextView; desc1 and desc4 are only logged.
     */
    const val desc2Key = "desc2"

    const val desc3Key = "desc3"
}
