/*
 * Exception for the too-glare case; passes its class name to CCRExceptions.
 */
package com.pririnor.welritec.recognize.creditcard.exception

internal class TooGlareException : CCRExceptions("TooGlareException")
