package com.pririnor.welritec.recognize.idcard.data.datasource.retrofit

/** The error body could not be converted; cause is the converter's failure. */
class ErrorBodyParsingException(cause: Throwable) : IllegalStateException("Error body parsing failed", cause)
