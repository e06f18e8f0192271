/*
 * Chains classifiers, returning the first result other than NotMatched in argument order.
 */
package com.pririnor.welritec.payments.ruleset.filter

import app.barcode.Classifier
import welritec.qrcode.QrPaymentMethod

class CompositeRuleSet(private vararg val rules: Classifier) : Classifier {

    override fun classify(text: String): QrPaymentMethod {
        for (rule in rules) {
            val result = rule.classify(text)
            if (result !is QrPaymentMethod.NotMatched) {
                return result
            }
        }
        // Reached when no rules were given or every rule returned NotMatched.
        return QrPaymentMethod.NotMatched
    }
}
