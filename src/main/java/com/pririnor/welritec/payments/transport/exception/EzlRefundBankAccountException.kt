/*
 * Argument-free RuntimeException outside the EzlApiException hierarchy, so it carries no codes or
 * message.
 */
package com.pririnor.welritec.payments.transport.exception

class EzlRefundBankAccountException : RuntimeException()
