/*
 * Hands three membership view models to composables through composition locals that default to
 * null, with composable getters that read the current value and throw when it is missing, so an
 * enclosing provider must supply each model before any composable reads its getter.
 */
package com.pririnor.payapp.feature.membership.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel

/**
 * Built with compositionLocalOf, so composables that read the current value recompose when a
 * different model is provided.
 */
val membershipDetailViewModelLocal: ProvidableCompositionLocal<MembershipDetailViewModel?> = compositionLocalOf { defaultDetailViewModel() }

internal val membershipViewModelLocal: ProvidableCompositionLocal<MembershipViewModel?> = compositionLocalOf { defaultMembershipViewModel() }

val membershipScreenViewModelLocal: ProvidableCompositionLocal<MembershipMainViewModel?> = compositionLocalOf { defaultScreenViewModel() }

fun defaultDetailViewModel(): MembershipDetailViewModel? = null

fun defaultScreenViewModel(): MembershipMainViewModel? = null

internal fun defaultMembershipViewModel(): MembershipViewModel? = null

/**
 * The `!!` throws NullPointerException when no provider supplied a model, since the default
 * factory returns null.
 */
internal val membershipViewModel: MembershipViewModel
    @Composable
    @JvmName("getMembershipViewModel")
    get() = membershipViewModelLocal.current!!

val membershipScreenViewModel: MembershipMainViewModel
    @Composable
    @JvmName("getMembershipScreenViewModel")
    get() = membershipScreenViewModelLocal.current!!

val membershipDetailViewModel: MembershipDetailViewModel
    @Composable
    @JvmName("getMembershipDetailViewModel")
    get() = membershipDetailViewModelLocal.current!!
