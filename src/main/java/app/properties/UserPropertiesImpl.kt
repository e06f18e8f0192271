package app.properties

import annotations.PublicApi
import app.device.DefaultUserAgentFactory
import app.device.UserAgentFactory
import com.naver.gfpsdk.GenderType
import properties.UserProperties
import properties.UserPropertiesBuilder

class UserPropertiesImpl private constructor(
    private val id: String? = null,
    private val gender: GenderType? = null,
    private val yob: Int? = null,
    private val country: String? = null,
    private val language: String? = null,
    private val cookies: MutableMap<String, String> = mutableMapOf(),
    private val userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
    private val customParameter: MutableMap<String, String> = mutableMapOf(),
    private val tagForChildDirectedTreatment: Boolean? = null,
    private val tagForUnderAgeOfConsent: Boolean? = null,
    private val abt: String? = null,
    private val contentId: String? = null,
    private val disableAdId: Boolean = false,
) : UserProperties {

    override fun toBuilder(): UserPropertiesBuilder {
        return UserPropertiesBuilder(this)
    }

    override fun getId(): String? {
        return id
    }

    override fun getGender(): GenderType? {
        return gender
    }

    override fun getYearOfBirth(): Int? {
        return yob
    }

    override fun getCountry(): String? {
        return country
    }

    override fun getLanguage(): String? {
        return language
    }

    /**
     * Returns the backing map itself, so callers' edits and clearCookies() change this instance's
     * state.
     */
    override fun getCookies(): MutableMap<String, String> = cookies

    // Joins the non-blank cookies into a single cookie string, or null when there are none.
    override fun getMediaSubtype(): String? {
        // Entries with a blank key or blank value are dropped. Order follows the cookies map's
        // iteration order.
        val cookieMap = mutableMapOf<String, String>().also { cookie ->
            getCookies().forEach { (key, value) ->
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    cookie[key] = value
                }
            }
        }

        // Example: {a=1, b=, c=3} gives "a=1;c=3; domain=*.vendor.example". With no usable entries
        // takeIf yields null, not a bare domain suffix.
        return cookieMap.map { (key, value) ->
            "$key=$value" }.takeIf { it.isNotEmpty() }?.joinToString(separator = ";", postfix = "; domain=*.vendor.example")
    }

    override fun getUserAgentFactory(): UserAgentFactory {
        return userAgentFactory
    }

    override fun getCustomParams(): MutableMap<String, String> = customParameter

    override fun getTagForChildDirectedTreatment(): Boolean? {
        return tagForChildDirectedTreatment
    }

    override fun getTagForUnderAgeOfConsent(): Boolean? {
        return tagForUnderAgeOfConsent
    }

    override fun getAbt(): String? {
        return abt
    }

    override fun getContentId(): String? {
        return contentId
    }

    override fun isDisableAdId(): Boolean {
        return disableAdId
    }

    /**
     * Empties the same map getCookies() hands out, so holders of that reference see it cleared
     * too.
     */
    override fun clearCookies() {
        getCookies().clear()
    }

    override fun clearCustomParams() {
        getCustomParams().clear()
    }

    @Suppress("unused")
    companion object {

        @PublicApi
        @JvmStatic
        fun create(
            id: String? = null,
            gender: GenderType? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap(),
            userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
            customParameter: Map<String, String> = emptyMap(),
            tagForChildDirectedTreatment: Boolean? = null,
            tagForUnderAgeOfConsent: Boolean? = null,
            abt: String? = null,
            contentId: String? = null,
            disableAdId: Boolean = false,
        ): UserProperties {
            // toMutableMap copies both maps, so the caller's maps and this instance's maps never
            // affect each other after creation.
            return UserPropertiesImpl(
                id = id,
                gender = gender,
                yob = yob,
                country = country,
                language = language,
                cookies = cookies.toMutableMap(),
                userAgentFactory = userAgentFactory,
                customParameter = customParameter.toMutableMap(),
                tagForChildDirectedTreatment = tagForChildDirectedTreatment,
                tagForUnderAgeOfConsent = tagForUnderAgeOfConsent,
                abt = abt,
                contentId = contentId,
                disableAdId = disableAdId
            )
        }
    }
}
