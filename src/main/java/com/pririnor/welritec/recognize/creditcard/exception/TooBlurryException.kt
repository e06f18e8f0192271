/*
 * Exception for the too-blurry case; passes its class name to CCRExceptions.
 */
package com.pririnor.welritec.recognize.creditcard.exception

internal class TooBlurryException : CCRExceptions("TooBlurryException")
