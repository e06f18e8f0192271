/*
 * Returns registration output, where AuthData is nullable, unlike the authenticate and authorize
 * results.
 */
package app.wear.auth

import com.pririnor.payapp.core.wear.domain.entity.AuthData

public data class RegisterResult(
  val clientNodeId: String,
  val encryptedCipherInfo: String,
  val authData: AuthData?,
)
