/*
 * Models one card transaction as a row for display. A sealed hierarchy holds the shared
 * properties: the transaction number, three type codes, ready-made title, date and amount strings,
 * and Android drawable and string resource ids. Payment, Charge, Refund and Unknown are data
 * classes that repeat every shared property as an override and forward it to the base constructor,
 * and Payment and Unknown add their own extra strings. Empty is a single placeholder instance.
 * Because the hierarchy is sealed, a when over a TransactionItem can cover all five cases without
 * an else branch.
 */
package ai.ezl.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionDetailTypeCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionSiteCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionTypeCode

/**
 * Holds only plain values with no logic, so dates and amounts are already strings when an item is
 * built. Every data subclass overrides each open property, so reads through a TransactionItem
 * reference dispatch to the subclass getter. The copy this constructor keeps holds the same value
 * because subclasses forward their arguments unchanged. This class is not a data class, so equals
 * for a subclass comes from that subclass.
 */
sealed class TransactionItem(
    open val transactionNo: String,
    open val transactionTypeCode: EzlHceTransactionTypeCode,
    open val transactionSiteCode: EzlHceTransactionSiteCode,
    open val transactionDetailTypeCode: EzlHceTransactionDetailTypeCode,
    open val title: String,
    @DrawableRes open val titleHeaderImageRes: Int,
    @StringRes open val titleRes: Int,
    @DrawableRes open val imageRes: Int,
    open val formattedDateTime: String,
    open val dateTime: String,
    open val amount: String,
) {

    /**
     * Adds stationName and transactionPlaceName to the eleven shared fields. As a data class, its
     * equals, hashCode and copy cover all thirteen constructor parameters, so two payments that
     * differ only in place name are unequal.
     */
    data class Payment(
        override val transactionNo: String,
        override val transactionTypeCode: EzlHceTransactionTypeCode,
        override val transactionSiteCode: EzlHceTransactionSiteCode,
        override val transactionDetailTypeCode: EzlHceTransactionDetailTypeCode,
        override val title: String,
        @DrawableRes override val titleHeaderImageRes: Int,
        @StringRes override val titleRes: Int,
        @DrawableRes override val imageRes: Int,
        override val formattedDateTime: String,
        override val dateTime: String,
        override val amount: String,
        val stationName: String,
        val transactionPlaceName: String,
    ) : TransactionItem(
        transactionNo = transactionNo,
        transactionTypeCode = transactionTypeCode,
        transactionSiteCode = transactionSiteCode,
        transactionDetailTypeCode = transactionDetailTypeCode,
        title = title,
        titleHeaderImageRes = titleHeaderImageRes,
        titleRes = titleRes,
        imageRes = imageRes,
        formattedDateTime = formattedDateTime,
        dateTime = dateTime,
        amount = amount,
    )

    /**
     * Carries only the shared fields. A Charge and a Refund with identical values are still
     * unequal, because the generated equals first checks that the other object is a Charge.
     */
    data class Charge(
        override val transactionNo: String,
        override val transactionTypeCode: EzlHceTransactionTypeCode,
        override val transactionSiteCode: EzlHceTransactionSiteCode,
        override val transactionDetailTypeCode: EzlHceTransactionDetailTypeCode,
        override val title: String,
        @DrawableRes override val titleHeaderImageRes: Int,
        @StringRes override val titleRes: Int,
        @DrawableRes override val imageRes: Int,
        override val formattedDateTime: String,
        override val dateTime: String,
        override val amount: String,
    ) : TransactionItem(
        transactionNo = transactionNo,
        transactionTypeCode = transactionTypeCode,
        transactionSiteCode = transactionSiteCode,
        transactionDetailTypeCode = transactionDetailTypeCode,
        title = title,
        titleHeaderImageRes = titleHeaderImageRes,
        titleRes = titleRes,
        imageRes = imageRes,
        formattedDateTime = formattedDateTime,
        dateTime = dateTime,
        amount = amount,
    )

    /**
     * Same shape as Charge, so only the subclass tells the two apart when matched in a when. The
     * type codes it holds are whatever the caller passed in.
     */
    data class Refund(
        override val transactionNo: String,
        override val transactionTypeCode: EzlHceTransactionTypeCode,
        override val transactionSiteCode: EzlHceTransactionSiteCode,
        override val transactionDetailTypeCode: EzlHceTransactionDetailTypeCode,
        override val title: String,
        @DrawableRes override val titleHeaderImageRes: Int,
        @StringRes override val titleRes: Int,
        @DrawableRes override val imageRes: Int,
        override val formattedDateTime: String,
        override val dateTime: String,
        override val amount: String,
    ) : TransactionItem(
        transactionNo = transactionNo,
        transactionTypeCode = transactionTypeCode,
        transactionSiteCode = transactionSiteCode,
        transactionDetailTypeCode = transactionDetailTypeCode,
        title = title,
        titleHeaderImageRes = titleHeaderImageRes,
        titleRes = titleRes,
        imageRes = imageRes,
        formattedDateTime = formattedDateTime,
        dateTime = dateTime,
        amount = amount,
    )

    /**
     * Unlike the other subclasses, carries ride and alight station names plus trafficMeanName.
     * These three join the eleven shared fields in equals, hashCode and copy.
     */
    data class Unknown(
        override val transactionNo: String,
        override val transactionTypeCode: EzlHceTransactionTypeCode,
        override val transactionSiteCode: EzlHceTransactionSiteCode,
        override val transactionDetailTypeCode: EzlHceTransactionDetailTypeCode,
        override val title: String,
        @DrawableRes override val titleHeaderImageRes: Int,
        @StringRes override val titleRes: Int,
        @DrawableRes override val imageRes: Int,
        override val formattedDateTime: String,
        override val dateTime: String,
        override val amount: String,
        val rideTransactionStationName: String,
        val alightTransactionStationName: String,
        val trafficMeanName: String,
    ) : TransactionItem(
        transactionNo = transactionNo,
        transactionTypeCode = transactionTypeCode,
        transactionSiteCode = transactionSiteCode,
        transactionDetailTypeCode = transactionDetailTypeCode,
        title = title,
        titleHeaderImageRes = titleHeaderImageRes,
        titleRes = titleRes,
        imageRes = imageRes,
        formattedDateTime = formattedDateTime,
        dateTime = dateTime,
        amount = amount,
    )

    /**
     * Singleton placeholder in which every string is empty, every code is UNKNOWN and every
     * resource id is 0, the value Android reserves for no resource. Being an object, it is equal
     * only to itself, so it can be matched by identity.
     */
    object Empty : TransactionItem(
        transactionNo = "",
        transactionTypeCode = EzlHceTransactionTypeCode.UNKNOWN,
        transactionSiteCode = EzlHceTransactionSiteCode.UNKNOWN,
        transactionDetailTypeCode = EzlHceTransactionDetailTypeCode.UNKNOWN,
        title = "",
        titleHeaderImageRes = 0,
        titleRes = 0,
        imageRes = 0,
        formattedDateTime = "",
        dateTime = "",
        amount = "",
    )
}
