/*
 * Records, for one ID, whether it is a confident ID and available.
 */
package app.nid

data class NidIdStatus(
    val id: String,
    val isConfidentId: Boolean,
    val isAvailable: Boolean
)
