package com.pririnor.welritec.payments.core.exception

/**
 * Data needed by a payment screen could not be loaded (for example a QR code of no known
 * provider).
 */
class WelriTecPaymentsDataLoadException : Exception()
