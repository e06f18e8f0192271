/*
 * Holds one mutable display mode for the whole process and derives every delete, detail and image
 * path from it, and each getter reads the mode when it is called, so reassigning displayMode
 * switches all paths at once.
 */
package com.pririnor.payapp.feature.pay.ui.history

object PaymentHistoryDisplayConfig {
    /**
     * Shared by every reader, and a value set here stays until it is reassigned.
     */
    var displayMode: PaymentHistoryDisplayMode = PaymentHistoryDisplayMode.TIMELINE

    val isTimelineMode: Boolean get() = displayMode == PaymentHistoryDisplayMode.TIMELINE
    val deletePath: String get() = if (isTimelineMode) "Mpayapp.pay/pay.delete" else "Mpayapp.pay/search.paydelete"
    val deleteCancelPath: String get() = if (isTimelineMode) "Mpayapp.pay/pay.deletecancel" else "Mpayapp.pay/search.paydeletecancel"
    val deleteConfirmPath: String get() = if (isTimelineMode) "Mpayapp.pay/pay.deleteconfirm" else "Mpayapp.pay/search.paydeleteconfirm"
    val deleteDenyPath: String get() = if (isTimelineMode) "Mpayapp.pay/pay.deletedeny" else "Mpayapp.pay/search.paydeletedeny"
    val detailPath: String get() = if (isTimelineMode) "Mpayapp.pay/pay.detail" else "Mpayapp.pay/search.detail"
    val imagePath: String get() = if (isTimelineMode) "Mpayapp.pay/pay.image" else "Mpayapp.pay/search.image"
}
