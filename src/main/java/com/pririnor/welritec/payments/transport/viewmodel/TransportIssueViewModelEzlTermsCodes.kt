/*
 * A function object that maps each TransportTermsInfo to its termsCode as a CharSequence.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import ai.ezl.card.TransportTermsInfo

private object TransportIssueViewModelEzlTermsCodes : (TransportTermsInfo) -> CharSequence {
    override fun invoke(value: TransportTermsInfo): CharSequence {
        return value.termsCode
    }
}
