package com.pririnor.welritec.recognize.idcard.data.datasource.retrofit

/** An error response whose body was missing or converted to nothing. */
class EmptyErrorBodyException : IllegalStateException("Error body is empty")
