package com.pririnor.welritec.payments.core.referrer

/** The screen a payments flow was started from. */
enum class WelriTecPaymentsReferrer {
    MPM,
    OVERSEAS_MPM,
    OVERSEAS_CPM,
    TRANSPORT,
    EXTERNAL_APP,
    UNKNOWN,
}
