/*
 * Maps a nullable string to FamilyPaymentSubscribeType, passing null straight to from.
 */
package com.pririnor.payapp.feature.wallet.core.domain.entity

fun String?.toFamilyPaymentSubscribeType(): FamilyPaymentSubscribeType {
    return FamilyPaymentSubscribeType.from(this)
}
