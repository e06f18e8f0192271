/*
 * Serializable payment response model that fills PayResponse with the result type defined
 * alongside it.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * A missing result decodes to an empty result and missing data to null, while code, message and
 * tid must be present.
 */
@Serializable
data class WelriTecPaymentsPatchUserConfigResponse(
  override val code: String,
  override val message: String,
  val tid: String,
  override val result: WelriTecPaymentsPatchUserConfigResult = WelriTecPaymentsPatchUserConfigResult(),
  val data: UserConfig? = null
) : PayResponse<WelriTecPaymentsPatchUserConfigResult>
