/*
 * Carries the client node id and its public key for registration.
 */
package app.wear.auth

public data class RegisterParam(
  val clientNodeId: NodeId,
  val publicKey: String,
)
