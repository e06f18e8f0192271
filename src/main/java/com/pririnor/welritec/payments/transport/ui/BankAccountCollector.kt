/*
 * Renders each selected bank account into the refund-withdrawal screen. The bank logo is loaded
 * asynchronously into the icon view, while the account name and bank details are written straight
 * into the fragment's binding, which is read at every emission.
 */
package com.pririnor.welritec.payments.transport.ui

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.flow.FlowCollector
import imageloader.ImageLoaderProvider

internal class BankAccountCollector(private val fragment: TransportRefundWithdrawalMainFragment) : FlowCollector<WelriTecPaymentsBankAccount> {

    override suspend fun emit(value: WelriTecPaymentsBankAccount) {
        val account = value
        val bankIcon = fragment.binding.bankIcon
        val bankLogoImageUrl = account.bankLogoImageUrl
        val imageLoader: ImageLoader = ImageLoaderProvider.get(bankIcon.context)
        val request = ImageRequest.Builder(bankIcon.context)
            .data(bankLogoImageUrl)
            .target(bankIcon)
            .transformations(r4.b_2())
            .build()
        // enqueue returns at once and the image arrives later, so the text updates below do not
        // wait for it.
        imageLoader.enqueue(request)
        fragment.binding.accountNameText.text = account.accountName
        // Bank name and masked number share one line, separated by a single space.
        fragment.binding.bankInfoText.text = "${account.accountBankName} ${account.maskedAcctNo}"
    }
}
