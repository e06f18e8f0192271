/*
 * Delegates to the view model's member-info fetch and passes its nullable result straight through.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import welritec.payments.model.WelriTecPaymentsPayMoneyMemberInfo

internal suspend fun BranoRelViewModel.fetchNPayPointDetailMemberInfo(): WelriTecPaymentsPayMoneyMemberInfo? =
    fetchMemberInfo()
