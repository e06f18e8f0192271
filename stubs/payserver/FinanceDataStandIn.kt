package payserver

import bankstandin.BankStandIn
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stand-in for the servers the finance-data library syncs with:
 *  - GET fams/commonCodes?updateTime= (the library's common codes, under the app API's payapp/v2/): the banks and
 *    securities firms bankstandin.BankStandIn holds, as the library's corp list (each logs in by ID and password), no
 *    error codes.
 *  - GET payapp/fams-api/UniAccountList (the asset server's account list): the accounts registered with it
 *    ([accounts], as the asset page registers a linked account), each with its bank and the pay account bound to it.
 *  - POST payapp/naverpay_user/getMemberPersonalInfo (form naverId): the pay member's name and birth day ([members]).
 *  - The credit-scoring terms: GET common/provision/service-type/css-service/category/scrap/status reads whether the
 *    scraping terms were agreed, POST common/provision (serviceType, category) agrees them ([agreedTerms]).
 */
class FinanceDataStandIn {

    class FamsAccount(val id: String, val corpId: String, val accNum: String, val name: String, val payAccId: Long)

    class PayMember(val name: String, val birthDay: String)

    val accounts = mutableListOf<FamsAccount>()

    /** The pay members, by their portal ID. */
    val members = mutableMapOf<String, PayMember>()

    /** The terms agreed, as "serviceType/category". */
    val agreedTerms = mutableSetOf<String>()

    fun answer(call: String, body: JsonObject = JsonObject(emptyMap()), form: Map<String, String> = emptyMap()): JsonElement? = when (call) {
        "GET fams/commonCodes" -> buildJsonObject {
            put("code", "00")
            put("message", "success")
            put("tid", UUID.randomUUID().toString())
            put("result", buildJsonObject {
                put("failCode", JsonNull)
                put("message", JsonNull)
                put("data", commonCode().toString())
            })
        }
        "GET payapp/fams-api/UniAccountList" -> JsonArray(accounts.mapNotNull { account ->
            val bank = BankStandIn.banks.values.find { it.corpId == account.corpId } ?: return@mapNotNull null
            buildJsonObject {
                put("id", account.id)
                put("finCorp", buildJsonObject {
                    put("corpId", bank.corpId); put("corpType", bank.type); put("corpName", bank.name); put("odr", 0)
                    put("solledorCode", bank.module)
                })
                put("name", account.name)
                put("accNum", account.accNum)
                put("nbb", false)
                put("bankAcc", buildJsonObject {
                    put("bankAccId", account.id.hashCode().toLong()); put("bankAccNum", account.accNum)
                    put("bankAccType", "dw"); put("bankAccName", account.name)
                })
                put("payAcc", buildJsonObject { put("payAccId", account.payAccId); put("payAccNum", account.accNum) })
            }
        })
        "POST payapp/naverpay_user/getMemberPersonalInfo" -> members[form["naverId"]].let { member ->
            buildJsonObject {
                put("apiSuccess", member != null)
                put("resultCode", if (member != null) "00" else "99")
                put("exceptionMessage", if (member != null) null else "no pay member")
                put("memberName", member?.name)
                put("memberBirthDay", member?.birthDay)
            }
        }
        "GET common/provision/service-type/css-service/category/scrap/status" -> terms(JsonPrimitive("css-service/scrap" in agreedTerms))
        "POST common/provision" -> {
            agreedTerms += body["serviceType"]?.jsonPrimitive?.content + "/" + body["category"]?.jsonPrimitive?.content
            terms(JsonNull)
        }
        else -> null
    }

    private fun terms(data: JsonElement) = buildJsonObject {
        put("success", true); put("errorCode", JsonNull); put("errorMessage", JsonNull); put("data", data)
    }

    private fun commonCode() = buildJsonObject {
        put("updateTime", LocalDateTime.now().toString())
        put("finCorps", buildJsonArray {
            BankStandIn.banks.values.forEach { bank ->
                add(buildJsonObject {
                    put("corpId", bank.corpId)
                    put("corpName", bank.name)
                    put("solledorCode", bank.module)
                    put("corpType", bank.type)
                    put("idpwLoginSupport", true)
                    put("certiLoginSupport", false)
                    put("enable", true)
                    put("display", true)
                })
            }
        })
        put("scrapErrCodes", JsonArray(emptyList()))
    }
}
