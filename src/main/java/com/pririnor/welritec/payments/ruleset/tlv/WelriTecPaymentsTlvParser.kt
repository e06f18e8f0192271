/*
 * Turns a string of fixed-width tag, length and value fields into TlvElement lists. parse screens
 * out empty input, then parseSafely validates the text and runs parseElements, mapping any
 * exception to a failure result. parseElements re-enters parseSafely for template tags only at
 * root level, so nesting goes one level deep.
 */
package com.pririnor.welritec.payments.ruleset.tlv

import androidx.core.util.PatternsCompat
import javax.inject.Inject

internal class WelriTecPaymentsTlvParser @Inject constructor() {
    private sealed class Token(open val size: Int) {
        object RootToken : Token(2)
        data class Length(val tag: String) : Token(2)
        data class Value(val tag: String, override val size: Int): Token(size)
    }

    private fun isTemplateTag(tag: String): Boolean = tag in WelriTecPaymentsTlvEmvNamedTag.TEMPLATE_TYPE_TAGS

    private fun isValidPayload(
        serializedPayload: String,
        isTemplate: Boolean
    ): Boolean {

        // Empty text gets here only as a nested value, since parse rejects it first; it then
        // parses to a template with no children.
        if (serializedPayload.isEmpty()) {
            return true
        }

        return when {
            // Applies to nested values too: a template value such as "0501A" (5 chars) is rejected
            // and stays a primitive.
            serializedPayload.length < minPayloadLength -> false
            // 공백, 영문, 숫자, 특수문자를 검증하는 정규식
            !(serializedPayload matches ALPHA_NUMERIC_SPACE_REGEX) -> false
            // 현재 단계가 root 일 때 prefix 00 이 등장하지 않으면 즉시 반려
            !isTemplate && !serializedPayload.startsWith("00") -> false
            // 웹 URL 형식 방어
            serializedPayload matches WEB_URL_REGEX -> false
            else -> true
        }
    }

    fun parse(serializedPayload: String): TlvResult {

        // 빈 문자열은 에러 처리
        if (serializedPayload.isEmpty()) {
            return TlvResult.Failure(WelriTecPaymentsNotTlvTypeException("empty payload."))
        }

        return parseSafely(
            serializedPayload = serializedPayload,
            isTemplate = false
        )
    }

    private fun parseSafely(
        serializedPayload: String,
        isTemplate: Boolean
    ): TlvResult {

        // Slice bounds errors from truncated input, number format errors from non-digit lengths
        // and the require failure are all caught here, so malformed text yields Failure, not a
        // crash.
        return runCatching {
            if (!isValidPayload(serializedPayload, isTemplate)) {
                throw WelriTecPaymentsNotTlvTypeException("cannot parse to tlv type: $serializedPayload")
            }

            TlvResult.Success(
                parseElements(
                    serializedPayload = serializedPayload,
                    isTemplate = isTemplate
                )
            )
        }.getOrElse(TlvResult::Failure)
    }

    private fun parseElements(
        serializedPayload: String,
        isTemplate: Boolean
    ): List<TlvElement> {

        val length = serializedPayload.length
        val results = mutableListOf<TlvElement>()

        var index = 0
        // Each element takes three turns: tag, then length, then value. For "000201", index goes
        // 0→2→4→6, giving tag "00" with value "01".
        var token: Token = Token.RootToken

        while (index < length) {
            token =  when (token) {
                Token.RootToken -> {
                    val tag = serializedPayload.slice(index..(index + 1))
                    index += token.size
                    Token.Length(tag)
                }
                is Token.Length -> {
                    // Lengths are two decimal digits, so a value holds 0–99 characters; "-1"
                    // passes the character check but is stopped by the require below.
                    val size = serializedPayload.slice(index..(index + 1)).toInt()
                    require(size >= 0) { "negative length: $size" }
                    index += token.size
                    Token.Value(token.tag, size)
                }
                is Token.Value -> {
                    // Throws when the declared length runs past the end of the text, failing the
                    // whole parse at this level.
                    val value = serializedPayload.slice(index until (index + token.size))
                    // Only at root: "6207" followed by "0503ABC" gives template 62 holding
                    // primitive 05 with value "ABC".
                    if (isTemplateTag(token.tag) && !isTemplate) {
                        when (val result = parseSafely(serializedPayload = value, isTemplate = true)) {
                            is TlvResult.Failure -> TlvElement.TlvPrimitive(
                                tag = token.tag,
                                length = token.size,
                                value = value
                            )
                            is TlvResult.Success -> TlvElement.TlvTemplate(
                                tag = token.tag,
                                length = token.size,
                                value = result.tlvSequence
                            )
                        }
                    } else {
                        TlvElement.TlvPrimitive(
                            tag = token.tag,
                            length = token.size,
                            value = value
                        )

                    }.let(results::add)

                    index += token.size

                    Token.RootToken
                }
            }
        }

        return results
    }

    internal companion object {

        const val minPayloadLength: Int = 6

        /**
         * \w covers only ASCII letters, digits and underscore here, so non-ASCII letters fail
         * validation.
         */
        private val ALPHA_NUMERIC_SPACE_REGEX by lazy {
            Regex("^[\\w\\s~!@#\$%^&*()_\\-=+{}\\[\\]\\\\|:;\"'<,>.?/`]+\$")
        }

        /**
         * Used with matches, so only a payload that as a whole looks like a web URL is rejected.
         */
        private val WEB_URL_REGEX by lazy {
            PatternsCompat.WEB_URL.toRegex()
        }
    }
}
