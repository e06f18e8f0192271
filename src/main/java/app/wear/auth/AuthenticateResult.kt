/*
 * Pairs the client node id, as a plain String, with its AuthData.
 */
package app.wear.auth

import com.pririnor.payapp.core.wear.domain.entity.AuthData

public data class AuthenticateResult(
  val clientNodeId: String,
  val authData: AuthData,
)
