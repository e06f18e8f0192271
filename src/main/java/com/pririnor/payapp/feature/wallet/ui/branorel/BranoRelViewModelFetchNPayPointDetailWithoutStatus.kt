/*
 * Delegates to the view model's point-detail fetch and passes its nullable result straight
 * through.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

internal suspend fun BranoRelViewModel.fetchNPayPointDetailWithoutStatus(): PaymentsPointDetail? =
    fetchPointDetail()
