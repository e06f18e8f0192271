/*
 * Defines the two kinds of row a list can hold: one voucher, or a header for a voucher group, told
 * apart by subclass.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.detail

import welritec.payments.model.WelriTecPaymentsVoucher
import welritec.payments.model.WelriTecPaymentsVoucherGroup

internal sealed class ListItem {
    data class VoucherItem(
        val voucher: WelriTecPaymentsVoucher,
    ) : ListItem()

    data class GroupHeader(
        val group: WelriTecPaymentsVoucherGroup,
    ) : ListItem()
}
