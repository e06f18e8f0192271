/*
 * Wraps a list of ID statuses and reports whether that list is empty.
 */
package app.nid

data class NidIdStatusData(
    val idStatusList: List<NidIdStatus>
) {
    val isEmpty: Boolean
        get() = idStatusList.isEmpty()
}
