/*
 * Holds the client node identifier passed into an authenticate request.
 */
package app.wear.auth

public data class AuthenticateParam(
  val clientNodeId: NodeId,
)
