package com.pririnor.welritec.recognize.idcard.data.datasource.retrofit

/** A successful response that carried no body. */
class EmptyBodyException : IllegalStateException("Response body is empty")
