/*
 * Unwraps each jalsano response type into the model held in its result property, so callers work
 * with the model rather than the response wrapper. Each mapper is a single property read, with no
 * check or conversion of its own.
 */
package com.pririnor.payapp.feature.jalsano.core.data

import com.pririnor.payapp.feature.jalsano.core.data.model.CheckDeviceModel
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckDeviceResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckLockV2Model
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckLockV2Response
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckPasswordV2Model
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckPasswordV2Response
import com.pririnor.payapp.feature.jalsano.core.data.model.CreateSessionKeyModel
import com.pririnor.payapp.feature.jalsano.core.data.model.CreateSessionKeyResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.KeyboardModel
import com.pririnor.payapp.feature.jalsano.core.data.model.KeyboardResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.PasswordInfoModel
import com.pririnor.payapp.feature.jalsano.core.data.model.PasswordInfoResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.PayMemberStatusModel
import com.pririnor.payapp.feature.jalsano.core.data.model.PayMemberStatusResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.PayPwInfoModel
import com.pririnor.payapp.feature.jalsano.core.data.model.PayPwInfoResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.UpdateSessionKeyModel
import com.pririnor.payapp.feature.jalsano.core.data.model.UpdateSessionKeyResponse

// The result model a successful jalsano response carries (JalsaNoRemoteDataSource reads it after
// checking success).

fun UpdateSessionKeyResponse.toResultModel(): UpdateSessionKeyModel = result

/**
 * Returns result unchanged. Every mapper in this group works the same way and differs only in its
 * types.
 */
fun KeyboardResponse.toResultModel(): KeyboardModel = result

fun CheckDeviceResponse.toResultModel(): CheckDeviceModel = result

fun CreateSessionKeyResponse.toResultModel(): CreateSessionKeyModel = result

/**
 * The password and lock checks each use V2 response and model types, mapped one to one.
 */
fun CheckPasswordV2Response.toResultModel(): CheckPasswordV2Model = result

fun CheckLockV2Response.toResultModel(): CheckLockV2Model = result

fun PayMemberStatusResponse.toResultModel(): PayMemberStatusModel = result

fun PasswordInfoResponse.toResultModel(): PasswordInfoModel = result

/**
 * PayPwInfoResponse and PasswordInfoResponse are separate types, each with its own result model.
 */
fun PayPwInfoResponse.toResultModel(): PayPwInfoModel = result
