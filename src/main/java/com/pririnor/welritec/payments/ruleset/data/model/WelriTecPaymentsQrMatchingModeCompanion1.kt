/*
 * Zero-argument function object that returns the matching-mode serializer and is shared through
 * one INSTANCE.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer of [WelriTecPaymentsQrMatchingMode] on demand.
 */
internal class WelriTecPaymentsQrMatchingModeCompanion1 : Lambda<KSerializer<Any>>(0), () -> KSerializer<Any> {
    /**
     * The unchecked cast widens the serializer to KSerializer<Any>, and its type argument is not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        WelriTecPaymentsQrMatchingMode.Serializer as KSerializer<Any>

    companion object {
        // JvmField makes INSTANCE a plain static field with no getter.
        @JvmField
        val INSTANCE = WelriTecPaymentsQrMatchingModeCompanion1()
    }
}
