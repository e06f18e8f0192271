package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an HTTP header with a name and value.
 *
 * @param name The name of the header (e.g., "Content-Type").
 * @param value The value of the header (e.g., "application/json").
 */
data class HttpHeader(val name: String, var value: String?) : Parcelable {

    /**
     * Returns a list of values from the header's value, split by commas.
     *
     * @return A list of values, or null if [value] is null.
     */
    val values: List<String>?
        get() = value?.split(",")

    /**
     * Appends or sets the value of the header.
     *
     * @param value The value to append or set.
     */
    fun appendValue(value: String?) {
        // A null argument leaves the current value unchanged, and a null current value is simply
        // replaced by the argument.
        this.value = if (value != null) {
            // Joining with a bare comma lets values split it back again: with value "a", appending
            // "b" gives "a,b" and values gives ["a", "b"]; spaces are not trimmed, so "a, b"
            // yields ["a", " b"].
            if (this.value != null) {
                "${this.value},$value"
            } else value
        } else {
            this.value
        }
    }

    /**
     * Describes the contents of this parcelable.
     */
    override fun describeContents() = 0

    /**
     * Writes the object's data to a parcel.
     *
     * @param parcel The Parcel to write to.
     * @param flags Additional flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written first because createFromParcel reads the name first and requires it
        // to be non-null.
        parcel.writeString(name)
        // The value may be null; writeString records null, and readString returns it as null.
        parcel.writeString(value)
    }

    /**
     * A helper class for creating instances of the Parcelable interface.
     */
    class Creator : Parcelable.Creator<HttpHeader> {
        /**
         * Creates a new instance of the Parcelable class from a Parcel.
         *
         * @param parcel The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel) = HttpHeader(parcel.readString()!!, parcel.readString())

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The size of the array.
         * @return A new array of the Parcelable class.
         */
        override fun newArray(size: Int) = arrayOfNulls<HttpHeader?>(size)
    }

    companion object {
        /**
         * A CREATOR field that generates instances of the Parcelable class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HttpHeader> = Creator()
    }
}
