/*
 * Holds one IPO list item decoded with kotlinx.serialization and has no logic. Raw numbers, dates
 * and rates sit beside ready-made display strings. No property has a default, so decoding fails if
 * any non-null key is missing.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IpoItemDto(
    val itemCode: String,
    val itemName: String,
    val bizCategory: String,
    val poStatus: String,
    val poPrice: Long?,
    val expectedPoStart: Long?,
    val expectedPoEnd: Long?,
    val poStartDate: String?,
    val poEndDate: String?,
    val subscriptCompRate: Float?,
    val instituteCompRate: Float?,
    val endUrl: String,
    val stockLogoUrl: String,
    val stockFallbackLogoBgColor: String,
    val stockFallbackLogoText: String,
    val descriptionPrefix: String,
    val descriptionPrefixColor: String,
    val description: String,
    val descriptionSuffix: String,
    val displayPoPrice: String,
)
