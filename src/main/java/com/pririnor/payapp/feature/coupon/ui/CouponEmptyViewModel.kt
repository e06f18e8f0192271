/*
 * Supplies the brand logo list for the empty coupon screen as a StateFlow that starts with an
 * empty list. Its init block passes refreshBrandLogos to doOnSubscribe with the flow, and
 * refreshBrandLogos maps each fixed drawable id through x0_2.z0 with the context and then writes
 * the results with updateData.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.x0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.updateData
import com.pririnor.payapp.core.extension.doOnSubscribe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class CouponEmptyViewModel(
    private val context: Context,
) : ViewModel() {

    /**
     * Starts with an empty list, so collectors receive a value before any logos are produced.
     */
    private val brandLogosFlow = MutableStateFlow(CouponListState(emptyList()))
    val brandLogosState = brandLogosFlow.asStateFlow()

    /**
     * The ids are mapped in this order, so the published list keeps the same order.
     */
    private val brandLogoIds = listOf(
        R.drawable.img_starbucks, R.drawable.img_bbq, R.drawable.img_burgerking,
        R.drawable.img_papajohns, R.drawable.img_paris_dnkn, R.drawable.img_paris_baskin, R.drawable.img_paris_ediya,
        R.drawable.img_goobne, R.drawable.img_lotteria, R.drawable.img_7_pizza, R.drawable.img_paris_baguette,
        R.drawable.img_natuur, R.drawable.img_gongcha, R.drawable.img_bhc, R.drawable.img_isaac,
        R.drawable.img_pizzahut, R.drawable.img_paris_tourlesjours, R.drawable.img_haagen_dazs, R.drawable.img_paris_pascucci,
        R.drawable.img_pelicana, R.drawable.img_paris_mosburger, R.drawable.img_dominos, R.drawable.img_paris_paris_croissant
    )

    init {
        doOnSubscribe(brandLogosFlow, viewModelScope) {
            refreshBrandLogos()
        }
    }

    /**
     * Launched in viewModelScope, so the mapping is cancelled when the ViewModel is cleared.
     */
    private fun refreshBrandLogos() {
        viewModelScope.launch {
            val newBrandLogos = brandLogoIds.map { x0_2.z0(it, context) }
            updateData(brandLogosFlow, newBrandLogos)
        }
    }

}
