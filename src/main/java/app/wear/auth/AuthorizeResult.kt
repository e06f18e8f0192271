/*
 * Returns authorize output: the client node id string plus its AuthData.
 */
package app.wear.auth

import com.pririnor.payapp.core.wear.domain.entity.AuthData

public data class AuthorizeResult(
  val clientNodeId: String,
  val authData: AuthData,
)
