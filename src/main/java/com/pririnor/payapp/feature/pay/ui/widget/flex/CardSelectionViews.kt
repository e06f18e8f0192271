package com.pririnor.payapp.feature.pay.ui.widget.flex

import app.pay.binding.CardSelectionBinding

// The names the flex handlers read on the pay code layout: the QR part first, then the MST part
// and the frame around the card.
internal val CardSelectionBinding.qrCodeFrame get() = containerFirst
internal val CardSelectionBinding.nPayQRImage get() = iconFirst
internal val CardSelectionBinding.qrCodeHighlightingBorder get() = iconSecond
internal val CardSelectionBinding.payLockedView get() = lockedView
internal val CardSelectionBinding.cardUnavailableView get() = cardView
internal val CardSelectionBinding.mstFrame get() = containerThird
internal val CardSelectionBinding.mstLoadingLogo get() = iconThird
internal val CardSelectionBinding.mstReissuingBackground get() = iconFourth
internal val CardSelectionBinding.mstLockedView get() = lockedViewSecond
internal val CardSelectionBinding.mstReissuingView get() = reissuingViewSecond
internal val CardSelectionBinding.countDownTimer get() = text
internal val CardSelectionBinding.mstLoadingAnim get() = lottieFirst
internal val CardSelectionBinding.mstFieldOnceAnimView get() = lottieSecond
internal val CardSelectionBinding.mstFieldLoopAnimView get() = lottieThird
internal val CardSelectionBinding.bankCardAndMembershipPaymentWrap get() = containerSecond
