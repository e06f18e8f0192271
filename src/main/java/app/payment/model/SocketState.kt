/*
 * Closed set of socket states, so a when over them needs no else branch.
 */
package app.payment.model

sealed class SocketState {
    data object Connect : SocketState()
    data object MyDataUpdated : SocketState()
    data class Failure(val error: String) : SocketState()
}
