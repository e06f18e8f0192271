/*
 * Holds a lock-check reply: the code and message that JalsaNoResponse requires, plus a result that
 * falls back to an empty CheckLockV2Model when missing.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockV2Response(
    override val code: String,
    override val message: String,

    val result: CheckLockV2Model = CheckLockV2Model(),
): JalsaNoResponse
