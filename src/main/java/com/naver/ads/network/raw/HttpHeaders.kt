package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import telemetry.JsonConvertible
import telemetry.MapConvertible
import java.util.LinkedHashMap

/**
 * Represents HTTP headers associated with a request or response.
 */
@Suppress("TooManyFunctions")
class HttpHeaders(
    private val headers: MutableMap<String, HttpHeader>
) : Parcelable, Iterable<HttpHeader>, MapConvertible<String>, JsonConvertible {

    /**
     * Constructs empty HttpHeaders.
     */
    constructor() : this(LinkedHashMap())

    /**
     * Constructs HttpHeaders from an iterable collection of headers.
     *
     * @param headers An iterable collection of HttpHeader objects.
     */
    constructor(headers: Iterable<HttpHeader>) : this(
        headers.associateBy { it.name.lowercase() }.toMutableMap()
    )

    /**
     * Returns an iterator over the headers.
     *
     * @return An iterator of HttpHeader.
     */
    override fun iterator(): Iterator<HttpHeader> = headers.values.iterator()

    /**
     * Returns a new HttpHeaders instance, with the option to replace the existing headers.
     *
     * @param headers The new map of headers to use.
     * @return A new instance of HttpHeaders.
     */
    fun withHeaders(headers: MutableMap<String, HttpHeader> = this.headers) = HttpHeaders(headers)

    /**
     * Retrieves a header by its name.
     *
     * @param name The name of the header to retrieve.
     * @return The HttpHeader if found, null otherwise.
     */
    fun getHeader(name: String) = headers[normalizeName(name)]

    /**
     * Returns the internal map of headers.
     *
     * @return The map of headers.
     */
    operator fun component1() = headers

    /**
     * Retrieves the internal map of headers.
     *
     * @return The map of headers.
     */
    fun headerMap() = headers

    /**
     * Returns the number of headers.
     *
     * @return The count of headers.
     */
    fun size() = headers.size

    /**
     * Retrieves the value of a header by its name.
     *
     * @param name The name of the header to retrieve.
     * @return The value of the header if found, null otherwise.
     */
    fun getHeaderValue(name: String) = getHeader(name)?.value

    /**
     * Retrieves the values of a header by its name.
     *
     * @param name The name of the header to retrieve.
     * @return A list of values for the header if found, null otherwise.
     */
    fun getHeaderValues(name: String) = getHeader(name)?.values

    /**
     * Sets a header with the given name and value.
     *
     * @param name The name of the header.
     * @param value The value of the header.
     * @return The current instance of HttpHeaders.
     */
    fun setHeader(name: String, value: String?) = apply { headers[normalizeName(name)] = HttpHeader(name, value) }

    /**
     * Sets a header with the given name and value as a Pair.
     *
     * @param pair A Pair where the first element is the name and the second is the value.
     * @return The current instance of HttpHeaders.
     */
    fun setHeaderPair(pair: Pair<String, String?>) = setHeader(pair.first, pair.second)

    /**
     * Removes a header by its name.
     *
     * @param name The name of the header to remove.
     * @return The HttpHeader that was removed, null if not found.
     */
    fun removeHeader(name: String) = headers.remove(normalizeName(name))

    /**
     * Describes the contents of this parcelable.
     */
    override fun describeContents() = 0

    /**
     * Compares this instance with another object for equality.
     *
     * @param other The object to compare with.
     * @return true if equal, false otherwise.
     */
    override fun equals(other: Any?) = (this === other) || (other is HttpHeaders && headers == other.headers)

    /**
     * Generates a hash code for this instance.
     *
     * @return The hash code.
     */
    override fun hashCode() = headers.hashCode()

    /**
     * Normalizes a header name by converting it to lowercase.
     *
     * @param name The name to normalize.
     * @return The normalized name.
     */
    private fun normalizeName(name: String) = name.lowercase()

    /**
     * Returns a string representation of the headers.
     *
     * @return A string representation of the headers.
     */
    override fun toString() = headers.values.joinToString { "${it.name}=${it.value}" }

    /**
     * Converts the headers to a map, skipping headers without a value.
     *
     * @return A map of headers.
     */
    override fun toMap(): Map<String, String> = mapNotNull { (name, value) -> value?.let { name to it } }.toMap()

    /**
     * Converts the headers to a JSON object.
     *
     * @return A JSONObject representation of the headers.
     */
    override fun toJson(): JSONObject {
        // Any exception while building the JSON is swallowed and an empty object is returned, so
        // callers never receive a partly filled object.
        return runCatching {
            val json = JSONObject()

            // toMap already drops headers whose value is null, and its keys are the headers' own
            // names in their original case; lowercasing here gives JSON keys such as
            // "content-type" for "Content-Type", and names that differ only in case end up under
            // one key, the later one winning.
            toMap().forEach { json.put(normalizeName(it.key), it.value) }

            json
        }.getOrDefault(JSONObject())
    }

    /**
     * Writes the object's data to a parcel.
     *
     * @param parcel The Parcel to write to.
     * @param flags Additional flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the creator knows how many key and header pairs follow; this
        // write order must match the read order in createFromParcel exactly.
        parcel.writeInt(headers.size)

        headers.forEach {
            // The map key is written separately from the header, so both the normalized key and
            // the header's own name in its original case survive the round trip.
            parcel.writeString(it.key)
            // The header writes its name and then its value into the same parcel, directly after
            // its key.
            it.value.writeToParcel(parcel, flags)
        }
    }

    /**
     * A helper class for creating instances of the Parcelable interface.
     */
    @Suppress("unused")
    class Creator : Parcelable.Creator<HttpHeaders> {
        /**
         * Creates a new instance of the Parcelable class from a Parcel.
         *
         * @param parcel The Parcel to read the object's data from.
         * @return A new instance of the Parcelable class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HttpHeaders {
            // The count is read before anything else, mirroring writeToParcel; a negative count
            // makes the LinkedHashMap constructor below throw IllegalArgumentException.
            val size = parcel.readInt()
            // A LinkedHashMap keeps the headers in the order they were written, which is the
            // iteration order of the map that was parceled.
            val map = LinkedHashMap<String?, HttpHeader>(size)

            repeat(size) {
                // readString returns a nullable String, so the map is declared with nullable keys
                // while reading.
                val k = parcel.readString()
                // Reading the header through HttpHeader's CREATOR consumes exactly the name and
                // value that HttpHeader.writeToParcel wrote.
                val v = HttpHeader.CREATOR.createFromParcel(parcel)
                map[k] = v
            }

            // The keys are cast to non-null here; they are stored as read and are not lowercased
            // again.
            return HttpHeaders(map as MutableMap<String, HttpHeader>)
        }

        /**
         * Creates a new array of the Parcelable class.
         *
         * @param size The size of the array.
         * @return A new array of the Parcelable class.
         */
        override fun newArray(size: Int) = arrayOfNulls<HttpHeaders?>(size)
    }

    /**
     * The constants use canonical casing, but every lookup lowercases the name, so
     * getHeader(CONTENT_TYPE) finds a header stored as "content-type" or "CONTENT-TYPE".
     */
    companion object {
        /**
         * Header name for cache control directives.
         */
        const val CACHE_CONTROL: String = "Cache-Control"

        /**
         * Header name for the content length of the message body.
         */
        const val CONTENT_LENGTH: String = "Content-Length"

        /**
         * Header name for the MIME type of the message body.
         */
        const val CONTENT_TYPE: String = "Content-Type"

        /**
         * Header name for the encoding of the message body.
         */
        const val CONTENT_ENCODING: String = "Content-Encoding"

        /**
         * Header name for the MIME types that are acceptable for the response.
         */
        const val ACCEPT: String = "Accept"

        /**
         * Header name for the character sets that are acceptable.
         */
        const val ACCEPT_CHARSET: String = "Accept-Charset"

        /**
         * Header name for the content-codings that are acceptable in the response.
         */
        const val ACCEPT_ENCODING: String = "Accept-Encoding"

        /**
         * Header name for the list of acceptable human languages for response.
         */
        const val ACCEPT_LANGUAGE: String = "Accept-Language"

        /**
         * CORS header name for the preflight request listing the headers that it wants to include.
         */
        const val ACCESS_CONTROL_REQUEST_HEADERS: String = "Access-Control-Request-Headers"

        /**
         * CORS header name for the method that should be used in the actual request.
         */
        const val ACCESS_CONTROL_REQUEST_METHOD: String = "Access-Control-Request-Method"

        /**
         * Header name for the credentials used for authentication with the server.
         */
        const val AUTHORIZATION: String = "Authorization"

        /**
         * Header name for the type of connection the sender prefers.
         */
        const val CONNECTION: String = "Connection"

        /**
         * Header name for the HTTP cookies previously sent by the server with Set-Cookie.
         */
        const val COOKIE: String = "Cookie"

        /**
         * Header name for the user agent string identifying the client.
         */
        const val USER_AGENT: String = "User-Agent"

        /**
         * Header name indicating whether the server supports range requests.
         */
        const val ACCEPT_RANGES: String = "Accept-Ranges"

        /**
         * CORS header name listing the headers that are allowed in the actual request.
         */
        const val ACCESS_CONTROL_ALLOW_HEADERS: String = "Access-Control-Allow-Headers"

        /**
         * CORS header name listing the methods allowed in the actual request.
         */
        const val ACCESS_CONTROL_ALLOW_METHODS: String = "Access-Control-Allow-Methods"

        /**
         * CORS header name listing the origins allowed to access the resource.
         */
        const val ACCESS_CONTROL_ALLOW_ORIGIN: String = "Access-Control-Allow-Origin"

        /**
         * A CREATOR field that generates instances of the Parcelable class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HttpHeaders> = Creator()
    }
}
