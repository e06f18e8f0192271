/*
 * Holds per-user values (id, gender, year of birth, locale fields, consent flags, cookies and
 * custom parameters) behind the UserProperties interface. The constructor is private, so instances
 * come from the companion's create. create copies the given cookie and parameter maps into new
 * mutable maps, which the instance then owns and exposes directly. clearCookies and
 * clearCustomParams empty those same maps in place. mediaSubtype is rebuilt from the current
 * non-blank cookies on every read.
 */
package app.properties

import annotations.PublicApi
import app.device.DefaultUserAgentFactory
import app.device.UserAgentFactory
import com.naver.gfpsdk.GenderType
import properties.UserProperties
import properties.UserPropertiesBuilder

/**
 * Optional values default to null, and isDisableAdId defaults to false.
 */
class UserPropertiesImpl private constructor(
    override val id: String? = null,
    override val gender: GenderType? = null,
    override val yearOfBirth: Int? = null,
    override val country: String? = null,
    override val language: String? = null,
    override val cookies: MutableMap<String, String> = mutableMapOf(),
    override val userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
    override val customParams: MutableMap<String, String> = mutableMapOf(),
    override val tagForChildDirectedTreatment: Boolean? = null,
    override val tagForUnderAgeOfConsent: Boolean? = null,
    override val abt: String? = null,
    override val contentId: String? = null,
    override val isDisableAdId: Boolean = false,
) : UserProperties {

    /**
     * Hands this instance itself to UserPropertiesBuilder.
     */
    override fun toBuilder(): UserPropertiesBuilder {
        return UserPropertiesBuilder(this)
    }

    // Joins the non-blank cookies into a single cookie string, or null when there are none.
    override val mediaSubtype: String? get() {
        // Filters into a new map, so blank keys or values are dropped without changing cookies.
        // For example, {a=1, b=" "} keeps only a.
        val cookieMap = mutableMapOf<String, String>().also { cookie ->
            cookies.forEach { (key, value) ->
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    cookie[key] = value
                }
            }
        }

        // Trace: {a=1, c=3} gives "a=1;c=3; domain=*.vendor.example", with the postfix added once
        // after the last pair. An empty filtered map gives null through takeIf rather than the
        // bare suffix.
        return cookieMap.map { (key, value) ->
            "$key=$value" }.takeIf { it.isNotEmpty() }?.joinToString(separator = ";", postfix = "; domain=*.vendor.example")
    }

    /**
     * Empties the same map cookies hands out, so holders of that reference see it cleared
     * too.
     */
    override fun clearCookies() {
        cookies.clear()
    }

    /**
     * Clears in place, so any holder of the customParams reference sees it emptied as well.
     */
    override fun clearCustomParams() {
        customParams.clear()
    }

    @Suppress("unused")
    companion object FACTORY {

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
            // toMutableMap copies the caller's maps, so later clears here leave the caller's
            // originals untouched. yob becomes yearOfBirth, customParameter becomes customParams,
            // and disableAdId becomes isDisableAdId.
            return UserPropertiesImpl(
                id = id,
                gender = gender,
                yearOfBirth = yob,
                country = country,
                language = language,
                cookies = cookies.toMutableMap(),
                userAgentFactory = userAgentFactory,
                customParams = customParameter.toMutableMap(),
                tagForChildDirectedTreatment = tagForChildDirectedTreatment,
                tagForUnderAgeOfConsent = tagForUnderAgeOfConsent,
                abt = abt,
                contentId = contentId,
                isDisableAdId = disableAdId
            )
        }
    }
}
