/*
 * Maps payments links to payment navigation specs. parseFeature builds an MPM spec only when type
 * is exactly "mpm", with payType defaulting to "npay", an empty reserveId and isMacroPay false;
 * any other or missing type gives null. toFeature instead requires reserveId and builds an MPM
 * spec marked as macro pay. getHostUrls builds three https origins from string resources.
 */
package com.pririnor.payapp.common.app.scheme

import android.content.Context
import android.net.Uri
import app.nav.spec.SkippingSchemeNavSpec
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import com.pririnor.payapp.common.app.nav.feature.spec.FeatureNavSpecPayments
import resource.R

/**
 * For PaymentScheme
 */
class PaymentSchemeHandler(private val context: Context) : ParsableScheme {
    companion object {
        const val TYPE_PARAM = "type"
        const val PAY_TYPE_PARAM = "payType"
    }

    override fun getFeatureName(): String {
        return "payments"
    }

    override fun getHostUrls(): List<String> {
        return listOf(
            "https://" + context.getString(R.string.payments_host_primary) +
                context.getString(R.string.payments_domain_suffix),
            "https://" + context.getString(R.string.payments_host_secondary) +
                context.getString(R.string.payments_domain_suffix),
            "https://" + context.getString(R.string.payments_host_tertiary) +
                context.getString(R.string.payments_domain_suffix)
        )
    }

    override fun parseFeature(uri: Uri, isSameOrigin: Boolean): FeatureNavBuilder? {
        val type = uri.getQueryParameter(TYPE_PARAM)
        // The match is case-sensitive, so "MPM" or an absent type falls to the null branch.
        when (type) {
            "mpm" -> {
                val payType = uri.getQueryParameter(PAY_TYPE_PARAM) ?: "npay"
                return FeatureNavSpecPayments(
                    type = FeatureNavSpecPayments.PaymentType.MPM,
                    payType = payType,
                    validUri = uri.toString(),
                    reserveId = "",
                    isMacroPay = false
                )
            }
            else -> {
                return null
            }
        }
    }

    override fun toFeature(uri: Uri): FeatureNavBuilder {
        // Without reserveId this returns SkippingSchemeNavSpec rather than null, since the return
        // type is non-null.
        val contentUri = uri.getQueryParameter("reserveId") ?: return SkippingSchemeNavSpec()
        return FeatureNavSpecPayments(
            type = FeatureNavSpecPayments.PaymentType.MPM,
            payType = "npay",
            validUri = uri.toString(),
            reserveId = contentUri,
            isMacroPay = true
        )
    }
}
