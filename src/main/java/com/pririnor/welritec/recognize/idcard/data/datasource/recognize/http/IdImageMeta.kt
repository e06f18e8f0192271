package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

/**
 * Metadata for a single ID image: its image format and its name.
 */
@Serializable
data class IdImageMeta(
    val format: String,
    val name: String,
)
