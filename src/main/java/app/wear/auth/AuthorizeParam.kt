/*
 * Holds the client node identifier passed into an authorize request.
 */
package app.wear.auth

public data class AuthorizeParam(
  val clientNodeId: NodeId,
)
