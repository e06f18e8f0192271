/*
 * Holds the client node identifier used to start the auth UI.
 */
package app.wear.auth

public data class StartAuthUIParam(
  val clientNodeId: NodeId,
)
