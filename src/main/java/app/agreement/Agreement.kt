package app.agreement

/**
 * The user's answer to the location-based-service terms: whether they were agreed, and the link
 * to the terms.
 */
data class Agreement(
    val completed: Boolean,
    val link: String,
) {
    companion object {
        /** The terms taken as agreed, no link known (after the member agrees, or when they can't be read). */
        @JvmField
        val Default = Agreement(completed = true, link = "")

        fun getDefault(): Agreement = Default

        /** The answer when the terms could not be read; told apart from [Default] by identity. */
        private val Error = Agreement(completed = false, link = "")

        fun error(): Agreement = Error
    }
}
