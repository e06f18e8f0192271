package com.naver.android.techfinlib.scrap

/**
 * The message also becomes the RuntimeException message; toString reports both.
 */
abstract class FinJobException(val jobErrorCode :String, val jobErrorMessage :String):RuntimeException(jobErrorMessage){
    override fun toString(): String {
        return "FinJobException - ErrorCode : $jobErrorCode, ErrorMessage : $jobErrorMessage"
    }
}
