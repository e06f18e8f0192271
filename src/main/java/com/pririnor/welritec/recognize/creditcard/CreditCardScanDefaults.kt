/*
 * Holds the module name passed to logging calls.
 */
package com.pririnor.welritec.recognize.creditcard

internal object CreditCardScanDefaults {
    const val MODULE_NAME = "recognize-creditcard"
}
