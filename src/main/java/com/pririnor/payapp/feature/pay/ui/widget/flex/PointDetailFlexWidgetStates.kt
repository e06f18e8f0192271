package com.pririnor.payapp.feature.pay.ui.widget.flex

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

/** The pay-money balance could not be read (its backend failed) while the points could. */
val PaymentsPointDetail.isPayMoneyBalanceUnavailable: Boolean
    get() = payMoneyBackendStatus.isTemporarilyPointApiFail()

/** The amounts the server sent do not agree with each other: shown with a gray warning icon. */
val PaymentsPointDetail.hasPayMoneyWarning: Boolean
    get() = isAvailableAmountInconsistent
