package util

object ClickThroughUtils {
    /**
     * The addresses a click opens, in the order tried: the click URL, then the fallback URL; blank
     * ones are left out.
     */
    @JvmStatic
    fun getClickThroughs(vararg urls: String?): List<String> = urls.filterNot { it.isNullOrBlank() }.map { it!! }
}
