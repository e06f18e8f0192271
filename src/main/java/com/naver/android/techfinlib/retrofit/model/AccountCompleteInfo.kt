package com.naver.android.techfinlib.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.techfinlib.formatThousandsLong
import com.naver.android.techfinlib.scrap.CurrencyCode
import java.io.Serializable

/**
 * 계좌정보 완성본
 * @property finCorpId 금융기관코드
 * @property bankAccId 금융계과계좌번호 ID
 * @property payAccId 결제계좌번호 ID
 * @property bankAccName 금융계좌계좌명
 * @property bankAccNum 은행계좌번호
 * @property maskBankAccNum 은행계좌번호 숫자일부가 * 로 대체됨
 * @property balance 계좌잔고
 * @property bankAccountType 통장구분
 * @property currencyCode 계좌통화코드, 비어있으면 KRW 로 표시
 * @property dueDate 만기일
 * @property interestRates 금리
 * @property newDate 신규일자
 * @property status 연결상태
 * @property statusMessage 연결상태에 대한 메시지
 * @property iconUrl 계정에 연결된 아이콘
 * @see getBalanceStr 계좌잔고와 통화코드를 같이 사용할때
 */
data class AccountCompleteInfo(
    val balance: Long,
    val bankAccId: Long,
    val payAccId: Long,
    val bankAccName: String,
    val maskBankAccNum: String,
    val bankAccNum: String,
    val bankAccountType: String,
    val currencyCode: String,
    val dueDate: String = "",
    val finCorpId: String,
    val interestRates: Float = 0f,
    val newDate: String = "",
    val status: Boolean = false,
    val statusMessage: String = ""
) : Serializable, Parcelable {
    /**
     * Declared outside the primary constructor, so equals, hashCode, toString and copy ignore it,
     * and a copy comes back with a null iconUrl.
     */
    var iconUrl: String? = null
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side breaks
     * every field after the change. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    ) {
        // Read last because writeToParcel writes it after all constructor properties.
        iconUrl = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(balance)
        dest.writeLong(bankAccId)
        dest.writeLong(payAccId)
        dest.writeString(bankAccName)
        dest.writeString(maskBankAccNum)
        dest.writeString(bankAccNum)
        dest.writeString(bankAccountType)
        dest.writeString(currencyCode)
        dest.writeString(dueDate)
        dest.writeString(finCorpId)
        dest.writeFloat(interestRates)
        dest.writeString(newDate)
        // The Boolean is stored as one byte; any nonzero byte reads back as true.
        dest.writeByte(if (status) 1 else 0)
        dest.writeString(statusMessage)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 계좌잔고와 통화코드를 같이 사용할때
     */
    fun getBalanceStr(): CharSequence? {
        // An empty currencyCode is shown as the KRW description.
        return "${balance.formatThousandsLong()} ${currencyCode.ifEmpty { CurrencyCode.KRW.desc }}"
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<AccountCompleteInfo> {
        override fun createFromParcel(parcel: Parcel): AccountCompleteInfo {
            return AccountCompleteInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountCompleteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
