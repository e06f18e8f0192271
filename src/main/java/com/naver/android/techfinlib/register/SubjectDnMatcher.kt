/*
 * Checks whether a DN's cn value contains a user name. Spaces are removed from both inputs first.
 * A null or blank input throws IllegalArgumentException, and so does a DN with no cn= match.
 */
package com.naver.android.techfinlib.register

import java.util.regex.Pattern

class SubjectDnMatcher {

    private val cnPattern = Pattern.compile(cnPatternString)

    /**
     * 공백을 제거한 subjectDn 의 cn 값에 공백을 제거한 userName 이 포함되어 있는지 확인한다.
     */
    fun matchUserName(subjectDn: String?, userName: String?): Boolean {
        val validCompressSubjectDn = removeSpaces(subjectDn).nullIfBlank()
                ?: throw IllegalArgumentException("Invalid SubjectDn. subjectDn = $subjectDn")
        val validUserName = removeSpaces(userName).nullIfBlank()
                ?: throw IllegalArgumentException("Invalid UserName. userName = $userName")

        val matcher = cnPattern.matcher(validCompressSubjectDn)
        if (!matcher.find()) {
            throw IllegalArgumentException("Invalid SubjectDn pattern. compactSubjectDn = $validCompressSubjectDn")
        }

        // group(1) stops at the first character outside the letter class, so "cn=ab1,ou=x" gives
        // "ab". The check is a substring test, so a userName of "b" also matches.
        return matcher.group(1).contains(validUserName)
    }

    private fun removeSpaces(value: String?) = value?.replace(" ", "")
    private fun String?.nullIfBlank(): String? {
        val valueOrNull = this
        return if (valueOrNull.isNullOrBlank()) null else valueOrNull
    }

    companion object {

        const val cnPatternString = "cn=([ㄱ-ㅎ|ㅏ-ㅣ|가-힣|a-z|A-Z]+)(.*)"
    }
}
