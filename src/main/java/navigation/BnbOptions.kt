package navigation

/**
 * What the flex widget's bottom navigation bar shows for the current screen.
 */
enum class BnbOptions {
    /** The bottom bar is not shown (modals). */
    Gone,
}
