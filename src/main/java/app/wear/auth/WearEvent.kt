/*
 * Models the events the phone and watch exchange, each keyed by a message path. Events without a
 * payload are singleton objects. Account.Changed, Pay.ChargeableAccountSelected and
 * Payment.Completed carry one string: they expose it through args and rebuild themselves from
 * received JSON with withArgs. eventsByPath holds one instance per path, with empty strings in the
 * data classes, so a received path can be looked up first and then given its arguments through
 * withArgs. The nested objects only group events by path prefix.
 */
package app.wear.auth

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * An event passed between the phone and the watch: its message path, the version both sides must
 * share, and its arguments as JSON.
 */
sealed class WearEvent(
    val path: String,
    val majorVersion: Int = 1,
    val minorVersion: Int = 0,
) {
    /**
     * An empty object is what every payload-free event sends.
     */
    open val args: JsonObject
        get() = JsonObject(emptyMap())

    /** The event of this path carrying [args]; events without arguments return themselves. */
    open fun withArgs(args: JsonObject): WearEvent = this

    override fun toString(): String = "WearEvent(path=$path, args=$args)"

    object Account {
        data class Changed(val accountId: String) : WearEvent("/pay/account/changed") {
            /**
             * args is rebuilt on each read, under the same key that withArgs reads back. For
             * example, accountId "A1" gives {"accountId":"A1"}.
             */
            override val args get() = JsonObject(mapOf(KEY_ACCOUNT_ID to JsonPrimitive(accountId)))
            /**
             * Returns a new instance rather than changing this one, so the templates in
             * eventsByPath stay empty.
             */
            override fun withArgs(args: JsonObject) = Changed(args.string(KEY_ACCOUNT_ID))
        }
    }

    object Coupon {
        data object Updated : WearEvent("/coupon/updated")
    }

    object Created {
        data object Account : WearEvent("/pay/account/created")
        data object Card : WearEvent("/pay/card/created")
    }

    object Membership {
        data object Updated : WearEvent("/membership/updated")
    }

    object Pay {
        object Agreement {
            data object CARD : WearEvent("/pay/agreement/card")
        }

        data class ChargeableAccountSelected(val accountId: String) : WearEvent("/pay/chargeable-account/selected") {
            override val args get() = JsonObject(mapOf(KEY_ACCOUNT_ID to JsonPrimitive(accountId)))
            override fun withArgs(args: JsonObject) = ChargeableAccountSelected(args.string(KEY_ACCOUNT_ID))
        }

        object Signature {
            data object REGISTERED : WearEvent("/pay/signature/registered")
        }
    }

    object Payment {
        object CardAgreement {
            data object AGREED : WearEvent("/payment/card-agreement/agreed")
        }

        data class Completed(val cid: String) : WearEvent("/payment/completed") {
            override val args get() = JsonObject(mapOf(KEY_CID to JsonPrimitive(cid)))
            override fun withArgs(args: JsonObject) = Completed(args.string(KEY_CID))
        }

        object Mst {
            data object CARD_AGREED : WearEvent("/payment/mst/card-agreed")
        }

        data object OpenBankingAgreed : WearEvent("/payment/open-banking/agreed")
    }

    object Request {
        data object SyncSignature : WearEvent("/request/sync-signature")
    }

    /**
     * The keys are shared by args and withArgs, so both sides write and read the same field names.
     */
    companion object {
        private const val KEY_ACCOUNT_ID = "accountId"
        private const val KEY_CID = "cid"

        /**
         * A missing key gives "", a JSON null gives its content "null", and a non-primitive value
         * makes jsonPrimitive throw IllegalArgumentException.
         */
        private fun JsonObject.string(key: String): String = get(key)?.jsonPrimitive?.content.orEmpty()

        /** One event of each path; the mapper fills in the arguments of a received one. */
        fun eventsByPath(): Map<String, WearEvent> = listOf(
            Account.Changed(""),
            Coupon.Updated,
            Created.Account,
            Created.Card,
            Membership.Updated,
            Pay.Agreement.CARD,
            Pay.ChargeableAccountSelected(""),
            Pay.Signature.REGISTERED,
            Payment.CardAgreement.AGREED,
            Payment.Completed(""),
            Payment.Mst.CARD_AGREED,
            Payment.OpenBankingAgreed,
            Request.SyncSignature,
        ).associateBy { it.path }
    }
}
