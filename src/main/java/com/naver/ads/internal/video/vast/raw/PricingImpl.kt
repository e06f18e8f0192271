/*
 * Reads a Pricing element into its required model and currency attributes and uses the element
 * text as the optional price. The value can be carried through Android Parcels. CREATOR's Creator
 * reads the fields back in the same order that writeToParcel writes them.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.techfinlib.common.Validate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.Pricing
import xml.XmlElementFactory as XmlUnmarshallable
import java.io.IOException

internal data class PricingImpl(
    override val model: String,
    override val currency: String,
    override val price: String?
) : Pricing, Parcelable {
    companion object : XmlUnmarshallable<PricingImpl> {
        private const val ATTR_CURRENCY = "currency"
        private const val ATTR_MODEL = "model"

        @JvmField
        val CREATOR: Parcelable.Creator<PricingImpl> = Creator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): PricingImpl {
            // Both attributes are read before getContent, because XmlPullParser exposes attributes
            // only while it is positioned on the start tag.
            val model = xpp.getStringAttributeValue(ATTR_MODEL)
            // This check has to come before the constructor call, which takes model and currency
            // as non-null Strings.
            Validate.checkRequired(model, "model is required attribute.")

            val currency = xpp.getStringAttributeValue(ATTR_CURRENCY)
            Validate.checkRequired(currency, "currency is required attribute.")

            // Price may be null; it is passed through unchanged.
            val price = xpp.getContent()

            return PricingImpl(
                model = model,
                currency = currency,
                price = price
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This write order is model, currency, price. createFromParcel must read in exactly this
     * order, or the fields get swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(model)
        out.writeString(currency)
        out.writeString(price)
    }

    class Creator : Parcelable.Creator<PricingImpl> {
        /**
         * The !! on model and currency holds because writeToParcel writes both from non-null
         * properties. Price may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = PricingImpl(
            model = parcel.readString()!!,
            currency = parcel.readString()!!,
            price = parcel.readString()
        )

        override fun newArray(size: Int): Array<PricingImpl?> = arrayOfNulls(size)
    }
}
