package com.pririnor.welritec.payments.core.exception

/**
 * The bank account list needs the open-banking agreement first (result code
 * "needOpenBankingAgreement").
 */
class OpenBankingAgreementRequiredException : Exception()
