/*
 * Turns a scanned QR string into a payment-method result in up to three stages. First come the
 * local bill-barcode and URL classifiers, then server-supplied parsing rules matched by URI host
 * or by EMV tag-length-value content, then a remote overseas validation whose provider can reshape
 * the rule-based answer. filterRules produces an intermediate result (raw string, EMV country
 * code, resolved partner), which buildResult merges with the remote payload. When several partners
 * apply, they are wrapped in an Integrated method carrying a bridge-page URL built by
 * createIntegratedBridgeUrl. In the suspending entry points, throwables other than coroutine
 * cancellation are logged and mapped to forbidden or generic error results.
 */
package com.pririnor.welritec.payments.ruleset.filter

import android.util.Patterns
import app.barcode.BillBarcodeValidator
import app.barcode.Classifier
import app.barcode.UrlValidator
import com.pririnor.welritec.core.extension.urlEncode
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsEmvRuleEntity
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsEmvTlvRule
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsParsingType
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsQrMatchingMode
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRuleModel
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult
import com.pririnor.welritec.payments.ruleset.domain.WelriTecPaymentsOverseasMpmPaymentPayload
import com.pririnor.welritec.payments.ruleset.domain.usecase.GetOverseasQrCodeValidationUseCase
import com.pririnor.welritec.payments.ruleset.tlv.WelriTecPaymentsTlvParser
import com.pririnor.welritec.payments.ruleset.tlv.TlvElement
import com.pririnor.welritec.payments.ruleset.tlv.TlvResult
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger
import mapper.ApiUrlBuilder
import welritec.qrcode.CountryCoded
import welritec.qrcode.WelriTecPaymentsQrParseResult
import welritec.qrcode.QrCodeRepository
import welritec.qrcode.QrPaymentMethod
import retrofit2.HttpException

/**
 * Resolves the payment method of a QR code from the local classifiers and the QR parsing rules.
 */
internal class WelriTecPaymentsRulesFilter @javax.inject.Inject constructor(
    private val tlvParser: WelriTecPaymentsTlvParser,
    private val rulesProvider: RulesProvider,
    private val uriProvider: QrHostParser,
    private val apiPhase: WelriTecApiPhase,
    private val getOverseasQrCodeValidationUseCase: GetOverseasQrCodeValidationUseCase,
) : QrCodeRepository {

    companion object {
        /**
         * Provider label sent to the bridge page when the first matched UnionPay partner has
         * integration mode turned on.
         */
        const val PROVIDER_INTEGRATION = "INTEGRATION"
        /**
         * Provider label sent to the bridge page when the first matched UnionPay partner has
         * integration mode turned off.
         */
        const val PROVIDER_UNIONPAY = "UNIONPAY"
    }

    /**
     * Local classifiers run first, and only a NotMatched result falls through to the server rules
     * and the remote check. Any throwable but a cancellation becomes an error result rather than
     * propagating.
     */
    override suspend fun fetchPaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult =
        try {
            // The classifier is rebuilt for every call, so no classifier instance is reused
            // between scans.
            val localParsedResult = createQrParsers().classify(qrCode)
            if (localParsedResult !is QrPaymentMethod.NotMatched) {
                // A local match returns straight away with an empty country code and never
                // consults the rules or the network.
                WelriTecPaymentsQrParseResult(qrCode, "", localParsedResult)
            } else {
                // Rules are read through rulesProvider.getRules() on each call, unlike
                // validatePaymentMethod, which filters with the provider's default rules.
                val filteredQrResult = filterRules(
                    qrCode,
                    rules
                )

                // When the resolved partner reports that it skips remote identification, an empty
                // payload stands in and no network call is made; otherwise the remote use case is
                // asked about the raw QR string.
                val identificationApiResult = if (filteredQrResult.needsIdentification()) {
                    WelriTecPaymentsOverseasMpmPaymentPayload.empty()
                } else {
                    getOverseasQrCodeValidationUseCase.execute(qrCode)
                }

                // buildResult may replace or combine the rule-based partner, depending on the
                // provider named in the remote payload.
                buildResult(qrCode, filteredQrResult, identificationApiResult)
            }
        }
        catch (tr: Throwable) {
            // Cancellation is rethrown so the coroutine machinery still sees it; catching it here
            // would turn a cancelled scan into an ordinary error result.
            if (tr is CancellationException) throw tr
            Logger.error("Failed to parsing qrcode: ${tr.stackTraceToString()}")
            // An HTTP 403 from the remote call becomes the forbidden result, and anything else
            // becomes the generic one.
            tr.toErrorResult()
        }

    /**
     * Local-only classification with no rules and no remote check: whatever the classifiers
     * return, NotMatched included, is wrapped as it is with an empty country code.
     */
    override fun parsePaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult =
        try {
            val parsedResult = createQrParsers().classify(qrCode)

            WelriTecPaymentsQrParseResult(qrCode, "", parsedResult)
        }
        catch (tr: Throwable) {
            Logger.error("Failed to force local parsing qrcode: ${tr.stackTraceToString()}")
            // Failures map to the same forbidden or generic results as the suspending paths.
            tr.toErrorResult()
        }

    /**
     * Same three-stage flow as fetchPaymentMethod, except that server-side filtering always uses
     * rulesProvider.defaultRules instead of the current rule set.
     */
    override suspend fun validatePaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult =
        try {
            val localParsedResult = createQrParsers().classify(qrCode)
            if (localParsedResult !is QrPaymentMethod.NotMatched) {
                WelriTecPaymentsQrParseResult(qrCode, "", localParsedResult)
            } else {
                val filteredQrResult = filterRules(
                    qrCode,
                    defaultRules
                )

                val identificationApiResult = if (filteredQrResult.needsIdentification()) {
                    WelriTecPaymentsOverseasMpmPaymentPayload.empty()
                } else {
                    getOverseasQrCodeValidationUseCase.execute(qrCode)
                }

                buildResult(qrCode, filteredQrResult, identificationApiResult)
            }
        }
        catch (tr: Throwable) {
            if (tr is CancellationException) throw tr
            Logger.error("Failed to force local parsing qrcode: ${tr.stackTraceToString()}")
            tr.toErrorResult()
        }

    /**
     * Builds an Android intent URI that opens the wallet app's payments screen in MPM mode with
     * payType alipay; the scanned string travels in the qrCode query parameter.
     */
    private fun buildAlipayIntentUrl(qrCode: String): String = buildString {
        append("intent://")
        append("payments")
        append("?type=mpm")
        append("&payType=alipay")
        // The QR string is URL-encoded so that characters such as &, # or ; inside it cannot end
        // the query or the intent fragment early.
        append("&qrCode=${qrCode.urlEncode()}")
        // Everything from #Intent to ;end is the intent fragment, which gives the system resolver
        // the scheme, action, category and target package.
        append("#Intent")
        append(";scheme=walletapp")
        append(";action=android.intent.action.VIEW")
        append(";category=android.intent.category.BROWSABLE")
        append(";package=com.example.walletapp")
        append(";end")
    }

    /**
     * Chooses one of three bridge-page templates and fills it with the QR string, the matched
     * partner names and the country code, resolved against the current API phase.
     */
    private fun createIntegratedBridgeUrl(
        qrCode: String,
        matchedPartnerList: List<QrPaymentMethod>,
        countryCode: String,
    ): String {
        // Partner type names are joined with commas and then URL-encoded as a single value, so two
        // partners give both typeName results separated by a comma before encoding.
        val partnerListString = matchedPartnerList.joinToString(",") { partner -> partner.typeName() }.urlEncode()

        // The whole QR string must match Android's WEB_URL pattern; only then is it URL-encoded
        // below, and any other string is passed to the formatter unchanged.
        val isUrl = Patterns.WEB_URL.pattern().toRegex().matches(qrCode)
        // Only the first UnionPay partner in the list decides the provider; without one, the
        // provider stays empty.
        val targetProvider =  when (
            val info = matchedPartnerList.filterIsInstance<QrPaymentMethod.UnionPay>().firstOrNull()
        ) {
            null -> ""
            else -> when (info.useIntegrationMode) {
                true -> PROVIDER_INTEGRATION
                else -> PROVIDER_UNIONPAY
            }
        }

        return when {
            // For example, [AliPay, UnionPay with useIntegrationMode false] gives targetProvider
            // UNIONPAY, so the QR-type page receives the QR string, the partner list, the country
            // code and UNIONPAY.
            targetProvider.isNotEmpty() -> ApiUrlBuilder.buildFormattedUrl(
                apiPhase = apiPhase,
                baseUrl = WelriTecPaymentsStaticBaseUrl.PAY_STATIC_PAGE_URL,
                staticUrl = WelriTecPaymentsStaticPathUrl.OVERSEAS_BRIDGE_PAGE_WITH_QR_TYPE,
                qrCode.run { if (isUrl) urlEncode() else this },
                partnerListString,
                countryCode,
                targetProvider,
            )
            // The simple page, which takes only the QR string, is used when no UnionPay is present
            // and both the encoded partner list and the country code are empty.
            partnerListString.isEmpty() && countryCode.isEmpty() -> ApiUrlBuilder.buildFormattedUrl(
                apiPhase = apiPhase,
                baseUrl = WelriTecPaymentsStaticBaseUrl.PAY_STATIC_PAGE_URL,
                staticUrl = WelriTecPaymentsStaticPathUrl.OVERSEAS_BRIDGE_PAGE_SIMPLE,
                qrCode.run { if (isUrl) urlEncode() else this },
            )
            else -> ApiUrlBuilder.buildFormattedUrl(
                apiPhase = apiPhase,
                baseUrl = WelriTecPaymentsStaticBaseUrl.PAY_STATIC_PAGE_URL,
                staticUrl = WelriTecPaymentsStaticPathUrl.OVERSEAS_BRIDGE_PAGE,
                qrCode.run { if (isUrl) urlEncode() else this },
                partnerListString,
                countryCode,
            )
        }
    }

    /**
     * Checks one rule against the entry found by its tag in a parsed TLV result; NON_TERMINAL
     * requires that entry to be a template, and every other known mode requires a primitive.
     */
    private fun matchesEmvTlvRule(
        tlvResult: TlvResult.Success,
        emvTlvRule: WelriTecPaymentsEmvTlvRule
    ): Boolean {
        // A tag absent from the parse fails the rule immediately, whatever the mode.
        val foundedTlvEntry = tlvResult.findEntryByTag(emvTlvRule.tagString)
            ?: return false

        return when (emvTlvRule.matchingModeValue) {
            // EXACTLY compares the whole value string, so any extra or differing character fails
            // the match.
            WelriTecPaymentsQrMatchingMode.EXACTLY -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && emvTlvRule.valueString == foundedTlvEntry.value
                }

                else -> false
            }
            // LENGTH counts the characters of the value string and ignores its content.
            WelriTecPaymentsQrMatchingMode.LENGTH -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && emvTlvRule.lengthCriteriaValue == foundedTlvEntry.value.length
                }

                else -> false
            }
            WelriTecPaymentsQrMatchingMode.STARTS_WITH -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && foundedTlvEntry.value.startsWith(emvTlvRule.valueString)
                }

                else -> false
            }
            WelriTecPaymentsQrMatchingMode.ENDS_WITH -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && foundedTlvEntry.value.endsWith(emvTlvRule.valueString)
                }

                else -> false
            }
            // Example with length 5 and value "AB": a primitive valued "ABCDE" matches, "ABCD"
            // fails on length, and "XBCDE" fails on prefix.
            WelriTecPaymentsQrMatchingMode.LENGTH_AND_STARTS_WITH -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && emvTlvRule.lengthCriteriaValue == foundedTlvEntry.value.length
                            && foundedTlvEntry.value.startsWith(emvTlvRule.valueString)
                }

                else -> false
            }
            WelriTecPaymentsQrMatchingMode.LENGTH_AND_ENDS_WITH -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && emvTlvRule.lengthCriteriaValue == foundedTlvEntry.value.length
                            && foundedTlvEntry.value.endsWith(emvTlvRule.valueString)
                }

                else -> false
            }
            // Following Kotlin string semantics, an empty valueString makes CONTAINS, STARTS_WITH
            // and ENDS_WITH accept any primitive with the tag.
            WelriTecPaymentsQrMatchingMode.CONTAINS -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> {
                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && foundedTlvEntry.value.contains(emvTlvRule.valueString)
                }

                else -> false
            }
            // TAG_ONLY accepts any primitive carrying the tag, regardless of its value or length.
            WelriTecPaymentsQrMatchingMode.TAG_ONLY -> when (foundedTlvEntry) {
                is TlvElement.TlvPrimitive -> emvTlvRule.tagString == foundedTlvEntry.tag
                else -> false
            }
            // NON_TERMINAL descends one level: the template's children are wrapped as a new
            // successful TLV result and the single sub-rule is checked against them, recursing
            // again if that sub-rule is itself non-terminal.
            WelriTecPaymentsQrMatchingMode.NON_TERMINAL -> when (foundedTlvEntry) {
                is TlvElement.TlvTemplate -> {
                    // A non-terminal rule without a sub-rule never matches.
                    val subTlvRule = emvTlvRule.subTlvRuleOrNull
                        ?: return false

                    val subResult = TlvResult.Success(foundedTlvEntry.value)

                    emvTlvRule.tagString == foundedTlvEntry.tag
                            && matchesEmvTlvRule(subResult, subTlvRule)
                }
                else -> false
            }

            // UNKNOWN never matches, so a rule in that mode fails every entity that contains it.
            WelriTecPaymentsQrMatchingMode.UNKNOWN -> false
        }
    }

    /**
     * @param tlvResult A result of parsing the QR code as tag-length-value data
     * @param model A parsing rule whose EMV rule entities are checked against [tlvResult]
     */
    private fun emvMatches(tlvResult: TlvResult, model: WelriTecPaymentsRuleModel): Boolean {
        // A failed TLV parse cannot satisfy any EMV rule.
        val successResult = if (tlvResult is TlvResult.Success) {
            tlvResult
        } else {
            return false
        }

        // A rule model with no EMV entities never matches on EMV content.
        val list: List<WelriTecPaymentsEmvRuleEntity> = model.emvRuleEntitiesValue.run {
            if (isEmpty()) {
                return false
            }
            this
        }

        // Entities are alternatives, and any one of them is enough, while every TLV rule inside
        // one entity is required; entities [{A,B},{C}] match when A and B both hold, or when C
        // holds.
        for (emvModel in list) {

            // An entity with no TLV rules matches any successfully parsed payload.
            if (emvModel.tlvRules.isEmpty()) {
                return true
            }

            if (emvModel.tlvRules.all { rule -> matchesEmvTlvRule(successResult, rule) }) {
                return true
            }
        }

        return false
    }

    /**
     * Not private, so the rule stage can run on its own; the URI host and the TLV parse are
     * computed once and shared by every rule check.
     */
    fun filterRules(
        rawQrString: String,
        parsingRules: WelriTecPaymentsRulesResult,
    ): WelriTecPaymentsRuleSetFilterIntermediateResult {
        // When the host is null, no URI rule can match, because the comparison below is only true
        // for a non-null host.
        val qrParsingUriHost = uriProvider.extractHost(rawQrString)
        val foundedEmvTlvResult = tlvParser.parse(rawQrString)

        val ruleModelList = parsingRules.rulesValue.filter {
            when (it.parsingTypeValue) {
                WelriTecPaymentsParsingType.URI -> {
                    // This is a substring test: a uriValue "pay.example" matches host
                    // "qr.pay.example.com" as well as "pay.example" itself.
                    qrParsingUriHost?.contains(it.uriValue) == true
                }
                WelriTecPaymentsParsingType.EMV -> {
                    emvMatches(foundedEmvTlvResult, it)
                }
            }
        }

        Logger.debug("WelriTecPaymentsRulesFilter: $ruleModelList")

        // The country code is the parser's additionalData on a successful parse and is empty
        // otherwise.
        val emvCountryCode: String =
            (foundedEmvTlvResult as? TlvResult.Success)?.additionalData.orEmpty()

        // When several rules match, all are kept: each is mapped to a partner and wrapped in one
        // Integrated method with UNKNOWN execution type and a bridge URL.
        val resolvedPartner = when (ruleModelList.size) {
            0 -> QrPaymentMethod.NotMatched
            // A single match whose service code is not ALIPAY, UNIONPAY or GLN still ends as
            // NotMatched.
            1 -> toResultForRuleModel(rawQrString, ruleModelList.first(), emvCountryCode)
            else -> {
                val result = ruleModelList.map { toResultForRuleModel(rawQrString, it, emvCountryCode) }.toList()

                QrPaymentMethod.Integrated(
                    result,
                    WelriTecPaymentsQRCodeExecutionType.UNKNOWN,
                    createIntegratedBridgeUrl(rawQrString, result, emvCountryCode),
                )
            }
        }

        return WelriTecPaymentsRuleSetFilterIntermediateResult(
            rawQrString = rawQrString,
            emvCountryCode = emvCountryCode,
            resolvedPartner = resolvedPartner,
        )
    }

    /**
     * Merges the rule-based partner with the remote payload; the provider named in the payload
     * decides whether the partner is kept, replaced or combined into an Integrated list, and
     * providers outside the three handled here leave it unchanged.
     */
    private fun buildResult(
        qrCode: String,
        mpmRuleIntermediateFilterResult: WelriTecPaymentsRuleSetFilterIntermediateResult,
        identificationApiResult: WelriTecPaymentsOverseasMpmPaymentPayload,
    ): WelriTecPaymentsQrParseResult {
        // The partner's own country code wins when it is non-empty; for example, a partner code ""
        // with EMV code "XX" selects "XX".
        val qrParsingCountryCode =
            (mpmRuleIntermediateFilterResult.resolvedPartner as? CountryCoded)?.countryCode.orEmpty()
        val countryCode = selectCountryCode(qrParsingCountryCode, mpmRuleIntermediateFilterResult.emvCountryCode)
        val rawQrString = mpmRuleIntermediateFilterResult.rawQrString
        val resolvedPartner = mpmRuleIntermediateFilterResult.resolvedPartner

        val providerRefinedPartner = when (identificationApiResult.provider) {
            // INTEGRATION always yields Integrated: an existing list is kept, NotMatched becomes
            // an empty list, and any single partner becomes a one-element list, each with the
            // remote execution type and a rebuilt bridge URL.
            WelriTecPaymentsOverseasMpmPaymentPayload.MpmOverseasQRProvider.INTEGRATION -> when {
                resolvedPartner is QrPaymentMethod.Integrated -> QrPaymentMethod.Integrated(
                    matchedPartnerList = resolvedPartner.matchedPartnerList,
                    executionType = identificationApiResult.executionType,
                    createIntegratedBridgeUrl(qrCode, resolvedPartner.matchedPartnerList, countryCode)
                )
                resolvedPartner == QrPaymentMethod.NotMatched -> {
                    val data = emptyList<QrPaymentMethod>()
                    QrPaymentMethod.Integrated(
                        matchedPartnerList = data,
                        executionType = identificationApiResult.executionType,
                        createIntegratedBridgeUrl(qrCode, data, countryCode)
                    )
                }
                else -> {
                    val data = listOf(resolvedPartner)
                    QrPaymentMethod.Integrated(
                        matchedPartnerList = data,
                        executionType = identificationApiResult.executionType,
                        createIntegratedBridgeUrl(qrCode, data, countryCode)
                    )
                }
            }
            // UNIONPAY pairs an AliPay or Gln match with a UnionPay partner carrying the selected
            // country code; with no rule match, it becomes a native UnionPay payment labelled with
            // the remote affiliation name, and other partners pass through unchanged.
            WelriTecPaymentsOverseasMpmPaymentPayload.MpmOverseasQRProvider.UNIONPAY -> when {
                // The AliPay partner is rebuilt from only its execution type and scheme URI, and
                // the combined method gets UNKNOWN execution type.
                resolvedPartner is QrPaymentMethod.AliPay -> {
                    val matchedPartnerList = listOf(
                        QrPaymentMethod.AliPay(
                            executionType = resolvedPartner.executionType,
                            schemeUri = resolvedPartner.schemeUri,
                        ),
                        QrPaymentMethod.UnionPay(
                            countryCode = countryCode,
                        )
                    )
                    QrPaymentMethod.Integrated(
                        matchedPartnerList = matchedPartnerList,
                        executionType = WelriTecPaymentsQRCodeExecutionType.UNKNOWN,
                        createIntegratedBridgeUrl(qrCode, matchedPartnerList, countryCode),
                    )
                }
                resolvedPartner is QrPaymentMethod.Gln -> {
                    val matchedPartnerList = listOf(
                        QrPaymentMethod.Gln(
                            countryCode = countryCode,
                        ),
                        QrPaymentMethod.UnionPay(
                            countryCode = countryCode,
                        ),
                    )
                    QrPaymentMethod.Integrated(
                        matchedPartnerList = matchedPartnerList,
                        executionType = WelriTecPaymentsQRCodeExecutionType.UNKNOWN,
                        createIntegratedBridgeUrl(qrCode, matchedPartnerList, countryCode),
                    )
                }
                resolvedPartner == QrPaymentMethod.NotMatched -> QrPaymentMethod.UnionPay(
                    countryCode = countryCode,
                    useNativePayment = true,
                    qrAffiliationName = identificationApiResult.affiliationName,
                )
                else -> resolvedPartner
            }
            // ALIPAY adds an AliPay partner that uses the wallet intent URI: appended to an
            // Integrated list, paired with any other single partner, or standing alone when
            // nothing matched, while an existing AliPay only takes the remote execution type.
            WelriTecPaymentsOverseasMpmPaymentPayload.MpmOverseasQRProvider.ALIPAY -> when {
                resolvedPartner is QrPaymentMethod.Integrated -> {
                    val matchedPartnerList = resolvedPartner.matchedPartnerList.toMutableList().apply {
                        add(
                            QrPaymentMethod.AliPay(
                                executionType = identificationApiResult.executionType,
                                schemeUri = buildAlipayIntentUrl(qrCode),
                            )
                        )
                    }.toList()

                    QrPaymentMethod.Integrated(
                        matchedPartnerList = matchedPartnerList,
                        executionType = identificationApiResult.executionType,
                        createIntegratedBridgeUrl(qrCode, matchedPartnerList, countryCode),
                    )
                }
                resolvedPartner is QrPaymentMethod.AliPay -> QrPaymentMethod.AliPay(
                    executionType = identificationApiResult.executionType,
                    schemeUri = resolvedPartner.schemeUri,
                )
                resolvedPartner == QrPaymentMethod.NotMatched -> QrPaymentMethod.AliPay(
                    executionType = identificationApiResult.executionType,
                    schemeUri = buildAlipayIntentUrl(qrCode),
                )
                else -> {
                    val matchedPartnerList = listOf(
                        resolvedPartner,
                        QrPaymentMethod.AliPay(
                            executionType = identificationApiResult.executionType,
                            schemeUri = buildAlipayIntentUrl(qrCode),
                        )
                    ).toList()
                    QrPaymentMethod.Integrated(
                        matchedPartnerList = matchedPartnerList,
                        executionType = identificationApiResult.executionType,
                        createIntegratedBridgeUrl(qrCode, matchedPartnerList, countryCode),
                    )
                }
            }
            else -> resolvedPartner
        }

        // The emitted country code is the selected one, so it differs from the raw EMV value
        // whenever the partner carried its own code.
        return WelriTecPaymentsQrParseResult(
            qrString = rawQrString,
            emvCountryCode = countryCode,
            qrPaymentMethod = providerRefinedPartner,
        )
    }

    /**
     * A fresh local classifier combining bill-barcode validation and URL validation.
     */
    private fun createQrParsers(): Classifier = CompositeRuleSet(
        BillBarcodeValidator(),
        UrlValidator(),
    )

    /**
     * Returns the first argument unless it is empty, otherwise the second; two empty inputs give
     * an empty result.
     */
    private fun selectCountryCode(qrParsingCountryCode: String, emvCountryCode: String): String = when {
        qrParsingCountryCode.isNotEmpty() -> qrParsingCountryCode
        else -> emvCountryCode
    }

    /**
     * Read through the provider on each access; this class caches neither rule set.
     */
    private val defaultRules: WelriTecPaymentsRulesResult
        get() = rulesProvider.defaultRules

    private val rules: WelriTecPaymentsRulesResult
        get() = rulesProvider.getRules()

    /**
     * Only an HttpException with status 403 maps to forbidden; every other throwable, including
     * other HTTP status codes, maps to the generic error.
     */
    private fun Throwable.toErrorResult(): WelriTecPaymentsQrParseResult =
        when (this) {
            is HttpException -> {
                if (code() == HttpURLConnection.HTTP_FORBIDDEN)
                    WelriTecPaymentsQrParseResult.forbiddenError()
                else
                    WelriTecPaymentsQrParseResult.genericError()
            }
            else -> WelriTecPaymentsQrParseResult.genericError()
        }

    /**
     * Re-initializes the rules when the provider is the default implementation.
     */
    fun refreshRules() {
        (rulesProvider as? WelriTecPaymentsQrParsingRulesProviderImpl)?.initProvider()
    }

    /**
     * Maps a rule's service code to a partner and copies the rule's skip flag onto it, with
     * unknown codes giving NotMatched. A UNIONPAY or GLN rule with an empty countryCodeValue takes
     * the EMV code, and ALIPAY always gets the wallet intent URI with UNKNOWN execution type.
     */
    private fun toResultForRuleModel(
        qrCode: String,
        filteredRule: WelriTecPaymentsRuleModel,
        emvCountryCode: String
    ): QrPaymentMethod = when (filteredRule.resolvingServiceCodeValue) {
        "ALIPAY" -> QrPaymentMethod.AliPay(
            executionType = WelriTecPaymentsQRCodeExecutionType.UNKNOWN,
            schemeUri = buildAlipayIntentUrl(qrCode),
            skipRemoteIdentification = filteredRule.skipRemoteIdentificationValue,
        )
        "UNIONPAY" -> QrPaymentMethod.UnionPay(
            countryCode = selectCountryCode(filteredRule.countryCodeValue, emvCountryCode),
            skipRemoteIdentification = filteredRule.skipRemoteIdentificationValue,
        )
        "GLN" -> QrPaymentMethod.Gln(
            countryCode = selectCountryCode(filteredRule.countryCodeValue, emvCountryCode),
            skipRemoteIdentification = filteredRule.skipRemoteIdentificationValue,
        )
        else -> QrPaymentMethod.NotMatched
    }
    /**
     * True when the resolved partner reports skipsRemoteIdentification, which is the condition
     * under which both suspending callers skip the remote check.
     */
    private fun WelriTecPaymentsRuleSetFilterIntermediateResult.needsIdentification(): Boolean =
        resolvedPartner.skipsRemoteIdentification()
}
