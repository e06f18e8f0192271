/*
 * Models each row kind of a payment history list as one sealed hierarchy, so an exhaustive when
 * over PaymentHistoryItem must handle all eleven cases. Each case fixes its typeName from the
 * companion constants and sets whether it is a module (cash flow, point flow, ads, suggestion) or
 * a plain entry; Rental is the exception, since its caller supplies typeName. List code can call
 * isSameItem to decide whether a row's displayed content changed, and each case compares its own
 * chosen fields rather than relying on full data-class equality. BundledChildFooter and Shopping
 * also implement SyncStateMapper: they return a copy with a new uiSyncState, and their isSameItem
 * then treats that copy as changed.
 */
package app.payment.model

import androidx.annotation.ColorInt
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayFamilyPayRole
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentHistoryModuleAdType

/**
 * The base constructor values are shared metadata for every row. Shopping is the only case that
 * passes canDelete through from its caller; every other case hard-codes false.
 */
sealed class PaymentHistoryItem(
    open val id: String,
    open val isModule: Boolean,
    open val canDelete: Boolean,
    open val typeName: String,
) : ScrollTargetProvider {
    /**
     * Called with another item that is usually of some other case, so each implementation first
     * checks the runtime type with is and returns false on a mismatch before comparing any fields.
     */
    abstract fun isSameItem(item: PaymentHistoryItem): Boolean

    /**
     * Holds the typeName strings that the cases pass to the base constructor, plus a helper that
     * builds indexed keys from them.
     */
    companion object IndexedTypeFormatter {
        const val PAYMENT_HISTORY_TYPE = "PAYMENT_HISTORY"
        const val PAYMENT_REQUIRED_RENTAL_TYPE = "TYPE_PAYMENT_REQUIRED_RENTAL"
        const val TO_BE_PAID_RENTAL_TYPE = "TYPE_TO_BE_PAID_RENTAL"
        const val TO_BE_PAID_SUBSCRIPTION_TYPE = "TYPE_TO_BE_PAID_SUBSCRIPTION"
        const val POINT_FLOW_TYPE = "PointFlow"
        const val CASH_FLOW_TYPE = "CashFlow"
        const val PERSONALIZED_ADS_TYPE = "PersonalizedAds"
        const val CONTEXTUAL_ADS_TYPE = "ContextualAds"
        const val SUGGESTION_TYPE = "Suggestion"
        const val COMMON_ADS_TYPE = "CommonAds"
        /**
         * These two type names belong to the non-module rows HistoryLoadMore and
         * BundledChildFooter; HistoryLoadMore also uses its constant as the default
         * scrollTargetId.
         */
        const val HISTORY_LOAD_MORE_TYPE = "TYPE_HISTORY_LOAD_MORE"
        const val BUNDLED_CHILD_FOOTER_TYPE = "TYPE_BUNDLED_CHILD_FOOTER"

        /**
         * Appends the index in square brackets, with no padding or validation, so
         * formatIndexed("CashFlow", 2) gives "CashFlow[2]" and a negative index gives
         * "CashFlow[-1]".
         */
        fun formatIndexed(
            typeName: String,
            index: Int,
        ): String =
            "$typeName[$index]"
    }

    /**
     * A non-module footer row for a bundled group. It records whether another page exists and the
     * key to request it with; nextPageKey may be null.
     */
    data class BundledChildFooter(
        override val id: String,
        override val uiSyncState: SyncState,
        override val scrollTargetId: String,
        val representativeId: String,
        val hasNextPage: Boolean,
        val nextPageKey: String?,
    ) : PaymentHistoryItem(
            id = id,
            isModule = false,
            canDelete = false,
            typeName = BUNDLED_CHILD_FOOTER_TYPE,
        ),
        SyncStateMapper<BundledChildFooter> {
        /**
         * Copies only the sync state and keeps every other field, so the receiver itself is left
         * unchanged.
         */
        override fun mapSyncState(uiSyncState: SyncState): BundledChildFooter = copy(uiSyncState = uiSyncState)

        /**
         * Includes uiSyncState, so a footer that only went through mapSyncState still counts as a
         * different item. scrollTargetId is not compared.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is BundledChildFooter &&
                id == item.id &&
                uiSyncState == item.uiSyncState &&
                representativeId == item.representativeId &&
                hasNextPage == item.hasNextPage &&
                nextPageKey == item.nextPageKey
    }

    /**
     * A module row whose whole content is a single PayResultState value.
     */
    data class CashFlowModule(
        override val id: String,
        override val scrollTargetId: String,
        val state: PayResultState,
    ) : PaymentHistoryItem(
            id = id,
            isModule = true,
            canDelete = false,
            typeName = CASH_FLOW_TYPE,
        ) {
        /**
         * Compares only id and state, so any state transition, for example to or from Loading, is
         * reported as a change.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is CashFlowModule &&
                id == item.id &&
                state == item.state

        companion object CashFlowModuleHelper {
            /**
             * Returns true only while state is PayResultState.Loading; every other state returns
             * false. It is an extension declared inside the companion, so callers must import it
             * from CashFlowModuleHelper.
             */
            fun CashFlowModule.hasReadyState(): Boolean =
                state is PayResultState.Loading
        }
    }

    /**
     * A generic ad module with one action button; adType is compared along with the displayed
     * text, image and link.
     */
    data class CommonAdsModule(
        override val id: String,
        override val scrollTargetId: String,
        val adType: PaymentHistoryModuleAdType,
        val title: String,
        val description: String,
        val imageUrl: String,
        val endUrl: String,
        val actionButton: PaymentHistoryActionButtonUiModel,
    ) : PaymentHistoryItem(
            id = id,
            isModule = true,
            canDelete = false,
            typeName = COMMON_ADS_TYPE,
        ) {
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is CommonAdsModule &&
                id == item.id &&
                adType == item.adType &&
                title == item.title &&
                description == item.description &&
                imageUrl == item.imageUrl &&
                endUrl == item.endUrl &&
                actionButton == item.actionButton
    }

    /**
     * An ad module that also carries a ticker button and trace fields. isExpanded defaults to
     * false, so it starts collapsed unless the caller sets it.
     */
    data class ContextualAdsModule(
        override val id: String,
        override val scrollTargetId: String,
        val adType: PaymentHistoryModuleAdType,
        val imageUrl: String,
        val title: String,
        val description: String,
        val endUrl: String,
        val actionButton: PaymentHistoryActionButtonUiModel,
        val tickerDisplay: PaymentHistoryActionButtonUiModel,
        val tickerTraceCode: String,
        val representativeId: String,
        val isExpanded: Boolean = false,
    ) : PaymentHistoryItem(
            id = id,
            isModule = true,
            canDelete = false,
            typeName = CONTEXTUAL_ADS_TYPE,
        ) {
        /**
         * True when title or description is empty, or when tickerDisplay equals
         * PaymentHistoryActionButtonUiModel.DEFAULT. For example, a module with every other field
         * set but an empty title is still incomplete.
         */
        val isIncomplete: Boolean
            get() =
                title.isEmpty() ||
                    description.isEmpty() ||
                    tickerDisplay == PaymentHistoryActionButtonUiModel.DEFAULT

        /**
         * Leaves out tickerTraceCode, representativeId and scrollTargetId, so a change to those
         * fields alone is not reported, while toggling isExpanded is.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is ContextualAdsModule &&
                id == item.id &&
                adType == item.adType &&
                imageUrl == item.imageUrl &&
                title == item.title &&
                description == item.description &&
                endUrl == item.endUrl &&
                actionButton == item.actionButton &&
                tickerDisplay == item.tickerDisplay &&
                isExpanded == item.isExpanded
    }

    /**
     * Paging row for the history list; isLoading defaults to false, and scrollTargetId defaults to
     * the HISTORY_LOAD_MORE_TYPE string.
     */
    data class HistoryLoadMore(
        override val id: String,
        override val scrollTargetId: String = HISTORY_LOAD_MORE_TYPE,
        val isLoading: Boolean = false,
    ) : PaymentHistoryItem(
            id = id,
            isModule = false,
            canDelete = false,
            typeName = HISTORY_LOAD_MORE_TYPE,
        ) {
        /**
         * Compares id and isLoading, so switching to the loading state counts as a content change.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is HistoryLoadMore &&
                id == item.id &&
                isLoading == item.isLoading
    }

    /**
     * An ad module with a label and a traceCode; traceCode is not part of the comparison below.
     */
    data class PersonalizedAdsModule(
        override val id: String,
        override val scrollTargetId: String,
        val adType: PaymentHistoryModuleAdType,
        val imageUrl: String,
        val label: String,
        val title: String,
        val description: String,
        val endUrl: String,
        val actionButton: PaymentHistoryActionButtonUiModel,
        val traceCode: String,
    ) : PaymentHistoryItem(
            id = id,
            isModule = true,
            canDelete = false,
            typeName = PERSONALIZED_ADS_TYPE,
        ) {
        /**
         * Compares the visible ad fields and adType; traceCode and scrollTargetId differences are
         * ignored.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is PersonalizedAdsModule &&
                id == item.id &&
                adType == item.adType &&
                imageUrl == item.imageUrl &&
                label == item.label &&
                title == item.title &&
                description == item.description &&
                endUrl == item.endUrl &&
                actionButton == item.actionButton
    }

    /**
     * A module that summarizes points with a nested list of PaymentPointFlowModuleItem entries.
     */
    data class PointFlowModule(
        override val id: String,
        override val scrollTargetId: String,
        val pointAmountLabel: String,
        val pointAmountIconUrl: String,
        val pointAmountText: String,
        val endUrl: String,
        val items: List<PaymentPointFlowModuleItem>,
    ) : PaymentHistoryItem(
            id = id,
            isModule = true,
            canDelete = false,
            typeName = POINT_FLOW_TYPE,
        ) {
        /**
         * items is compared with list equality, so a change in element order or in any element's
         * equality marks the module as changed.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is PointFlowModule &&
                id == item.id &&
                pointAmountLabel == item.pointAmountLabel &&
                pointAmountIconUrl == item.pointAmountIconUrl &&
                pointAmountText == item.pointAmountText &&
                endUrl == item.endUrl &&
                items == item.items
    }

    data class Rental(
        override val id: String,
        override val typeName: String,
        override val scrollTargetId: String,
        val productNo: String,
        val productName: String,
        val productUrl: String,
        val productImageUrl: String,
        val endUrl: String,
        val statusDisplay: String,
        @param:ColorInt val statusColor: Int,
        val statusComment: String,
        @param:ColorInt val statusCommentColor: Int,
        val paymentTagDisplay: String,
        @param:ColorInt val paymentTagColor: Int,
        val paymentDateTimeDisplay: String,
        val amountDisplay: String,
        val isNPayPlusMembership: Boolean,
        val actionButtons: List<PaymentHistoryActionButtonUiModel>,
    ) : PaymentHistoryItem(
            id = id,
            isModule = false,
            canDelete = false,
            typeName = typeName,
        ) {
        /**
         * Compares only the status, payment tag and action button fields. Product, amount and date
         * fields are not checked, so a change to those alone reads as the same item.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is Rental &&
                statusDisplay == item.statusDisplay &&
                statusColor == item.statusColor &&
                statusComment == item.statusComment &&
                statusCommentColor == item.statusCommentColor &&
                paymentTagDisplay == item.paymentTagDisplay &&
                paymentTagColor == item.paymentTagColor &&
                actionButtons == item.actionButtons
    }

    /**
     * A purchase entry, and the only case whose canDelete comes from its caller. It carries raw
     * values (paymentDatetime, orderAmount, productAmount) next to their display strings.
     */
    data class Shopping(
        override val id: String,
        override val canDelete: Boolean,
        override val uiSyncState: SyncState,
        override val scrollTargetId: String,
        val productOrderNo: String,
        val serviceType: String,
        val statusDisplay: String,
        @param:ColorInt val statusColor: Int,
        val statusComment: String,
        @param:ColorInt val statusCommentColor: Int,
        val paymentTagDisplay: String,
        @param:ColorInt val paymentTagColor: Int,
        val paymentDatetime: Long,
        val paymentDateTimeDisplay: String,
        val orderAmount: Int,
        val orderDetailUrl: String,
        val productNo: String,
        val productImageUrl: String,
        val productName: String,
        val productAmount: Long,
        val amountDisplay: String,
        val productDetailUrl: String,
        val bundledType: BundledType,
        val endUrl: String,
        val isNPayPlusMembership: Boolean,
        val isArrivalGuarantee: Boolean,
        val arrivalGuaranteeType: String,
        val arrivalGuaranteeImageUrl: String,
        val isFragmented: Boolean,
        val actionButtons: List<PaymentHistoryActionButtonUiModel>,
        val isReturnInsurance: Boolean,
        val familyPayRole: NPayFamilyPayRole,
        val merchantCountryCode: String,
        val overseasPaymentMerchantCountryName: String,
        val accumulatedPointDisplay: String,
    ) : PaymentHistoryItem(
            id = id,
            isModule = false,
            canDelete = canDelete,
            typeName = PAYMENT_HISTORY_TYPE,
        ),
        SyncStateMapper<Shopping> {
        // Copies only the sync state, as BundledChildFooter does, so the receiver itself is left
        // unchanged.
        override fun mapSyncState(uiSyncState: SyncState): Shopping = copy(uiSyncState = uiSyncState)

        // Compares the status, tag, button, points, bundling, sync state, overseas merchant name
        // and isFragmented fields. Raw amounts, URLs and product data are not compared, so an
        // update to those alone is treated as the same item.
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is Shopping &&
                statusDisplay == item.statusDisplay &&
                statusColor == item.statusColor &&
                statusComment == item.statusComment &&
                statusCommentColor == item.statusCommentColor &&
                paymentTagDisplay == item.paymentTagDisplay &&
                paymentTagColor == item.paymentTagColor &&
                actionButtons == item.actionButtons &&
                accumulatedPointDisplay == item.accumulatedPointDisplay &&
                bundledType == item.bundledType &&
                uiSyncState == item.uiSyncState &&
                overseasPaymentMerchantCountryName == item.overseasPaymentMerchantCountryName &&
                isFragmented == item.isFragmented
    }

    /**
     * An upcoming subscription payment. productNo here is a Long, whereas Rental and Shopping use
     * a String.
     */
    data class Subscription(
        override val id: String,
        override val scrollTargetId: String,
        val subscriptionType: String,
        val incomingSchedule: Int,
        val incomingPaymentDate: String,
        val productNo: Long,
        val productName: String,
        val productUrl: String,
        val productMobileUrl: String,
        val productImageUrl: String,
        val productPrice: Long,
        val isNPayPlusMembership: Boolean,
        val endUrl: String,
        val statusDisplay: String,
        @param:ColorInt val statusColor: Int,
        val paymentTagDisplay: String,
        val paymentDateTimeDisplay: String,
        val amountDisplay: String,
    ) : PaymentHistoryItem(
            id = id,
            isModule = false,
            canDelete = false,
            typeName = TO_BE_PAID_SUBSCRIPTION_TYPE,
        ) {
        /**
         * The narrowest comparison in the hierarchy: only statusDisplay, statusColor and
         * paymentTagDisplay decide whether the row changed.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is Subscription &&
                statusDisplay == item.statusDisplay &&
                statusColor == item.statusColor &&
                paymentTagDisplay == item.paymentTagDisplay
    }

    /**
     * A suggestion module with a single action button and a traceCode.
     */
    data class SuggestionModule(
        override val id: String,
        override val scrollTargetId: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val actionButton: PaymentHistoryActionButtonUiModel,
        val traceCode: String,
    ) : PaymentHistoryItem(
            id = id,
            isModule = true,
            canDelete = false,
            typeName = SUGGESTION_TYPE,
        ) {
        /**
         * Compares id, the displayed text, the image and the button; traceCode and scrollTargetId
         * are ignored.
         */
        override fun isSameItem(item: PaymentHistoryItem): Boolean =
            item is SuggestionModule &&
                id == item.id &&
                title == item.title &&
                description == item.description &&
                imageUrl == item.imageUrl &&
                actionButton == item.actionButton
    }
}
