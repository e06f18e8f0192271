/*
 * Holds a category name and its API kinds keyed by name; validate rejects an empty category or
 * empty kind map, then validates every kind.
 */
package apiroute2

data class ApiRoutingSpec(var category: String, var kinds: MutableMap<String, ApiKind> = mutableMapOf()) {

    fun validate() {
        if (category.length <= 0)
            throw IllegalArgumentException("Category name is empty.")

        if (kinds.isEmpty())
            throw IllegalArgumentException("There aren't any api kinds defined.")

        kinds.forEach {
            it.value.validate()
        }
    }
}
