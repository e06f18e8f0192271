package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

/**
 * A named token identifying an ID recognition session.
 */
@Serializable
data class IdSession(
    val name: String,
    val token: String,
)
