/*
 * Splits an MPM QR string into a list of tag-length-value entries. parseTlv screens the input,
 * then parseItems walks it with a Token state that cycles Tag, Length, Value: two characters of
 * tag, two decimal digits of length, then that many characters of value. At root level, values of
 * template tags are parsed again as inner TLV. Any exception comes back as a Failure instead of
 * being thrown.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.tlv

import androidx.core.util.PatternsCompat

/**
 * MPM 스펙에서는 TLV 형태로 들어오는 중첩 구조 위주의 문자열이 내려오므로 이를 적절히 파싱하여 분리할 필요가 있다.
 * 일종의 Tag => Length => Value 스테이트 머신이라 받아들이면 이해하기 쉬울 수 있겠다
 */
internal class TlvParser {

    companion object {
        /**
         * 영숫자 공백 정규식 패턴
         */
        private val ALPHA_NUMERIC_SPACE_REGEX by lazy {
            "^[\\w\\s~!@#$%^&*()_\\-=+{}\\[\\]\\\\|:;\"'<,>.?/`]+$".toRegex()
        }

        /**
         * 웹 URL 정규식 패턴
         */
        private val WEB_URL_REGEX by lazy {
            PatternsCompat.WEB_URL.toRegex()
        }

        /**
         * QR값을 TLV 타입으로 파싱
         * @param input : QR값
         * @param isInnerTlv : Template 내부 TLV 여부
         * @return 파싱 결과 (Success 또는 Failure)
         */
        fun parseTlv(input: String, isInnerTlv: Boolean): TlvParseResult {
            // Every throwable is turned into a Failure here, including NotTlvTypeException from
            // the screen, an out-of-range substring and a non-numeric length.
            return try {
                // Input shorter than six characters is rejected up front; "000201" is exactly six
                // and parses as tag "00", length "02", value "01".
                if (input.length < 6 ||
                    !ALPHA_NUMERIC_SPACE_REGEX.matches(input) ||
                    (!isInnerTlv && !input.startsWith("00")) ||// Root TLV는 "00" Tag로 시작해야 한다
                    WEB_URL_REGEX.matches(input) // URL 형태의 문자열은 TLV로 보지 않는다
                ) throw NotTlvTypeException()
                TlvParseResult.Success(parseItems(input, isInnerTlv))
            } catch (e: Throwable) {
                TlvParseResult.Failure(e)
            }
        }

        private fun parseItems(input: String, isInnerTlv: Boolean): MutableList<TlvTag> {
            val tlvList = mutableListOf<TlvTag>()
            val maxIndex = input.length
            var currentIndex = 0
            // Parsing starts expecting a tag, and the state returns to Tag after each complete
            // entry.
            var currentType: Token = Token.Tag.TAG

            while (currentIndex < maxIndex) {
                when (currentType) {
                    // Tag is a plain class, so this branch matches by equality against the single
                    // TAG instance, which is why the when needs an else branch.
                    Token.Tag.TAG -> {
                        val tag = input.substring(currentIndex..(currentIndex + currentType.length - 1)).apply{
                            currentIndex += currentType.length
                        }

                        currentType = Token.Length(tag = tag)
                    }
                    is Token.Length -> {
                        // The two characters are read as a decimal number, so "15" means a
                        // fifteen-character value.
                        val length =
                            input.substring(currentIndex..(currentIndex + currentType.length - 1)).apply{
                                currentIndex += currentType.length
                            }.toInt()

                        currentType =
                            Token.Value(tag = currentType.tag, size = length)
                    }
                    is Token.Value -> {
                        val value =
                            input.substring(currentIndex until (currentIndex + currentType.length)).apply {
                                currentIndex += currentType.length
                            }

                        tlvList.add(
                            if (TlvEmvNamedTag.TEMPLATE_TYPE_TAGS.contains(currentType.tag) && !isInnerTlv) {
                                when (val result = parseTlv(value, true)) {
                                    is TlvParseResult.Failure -> throw IllegalStateException(
                                        "TLV template parsing is fail. $result"
                                    )
                                    is TlvParseResult.Success -> {
                                        TlvTag.Template(
                                            tag = currentType.tag,
                                            length = currentType.length,
                                            items = result.items
                                        )
                                    }
                                }
                            } else {
                                TlvTag.Primitive(
                                    tag = currentType.tag,
                                    length = currentType.length,
                                    value = value
                                )
                            }
                        )

                        currentType = Token.Tag.TAG
                    }
                    else -> Unit
                }
            }
            return tlvList
        }
    }

    /**
     * A token's length is how many characters it consumes from the input.
     */
    private sealed class Token(open val length: Int) {
        class Tag(length: Int) : Token(length) {
            companion object {
                val TAG = Tag(2)
            }
        }

        data class Length(val tag: String) : Token(2)

        /**
         * A Value's width is the size read in the Length step.
         */
        data class Value(val tag: String, val size: Int) : Token(size) {
            override val length: Int
                get() = size
        }
    }
}
