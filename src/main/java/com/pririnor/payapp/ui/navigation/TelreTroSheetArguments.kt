package com.pririnor.payapp.ui.navigation

/**
 * What the merchant-QR payment sheet opens with, when a payments link asks for it: the scanned
 * or linked MPM URI, its reservation number, the pay type to start with and whether it came from
 * an https app link.
 */
data class TelreTroSheetArguments(
    val mpmUriString: String,
    val reserveNo: String,
    val initialPayType: String,
    val isAppLink: Boolean,
)
