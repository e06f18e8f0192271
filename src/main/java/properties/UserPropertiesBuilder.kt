/*
 * Starts from a copy of an existing UserProperties, lets chained setters adjust it, and builds a
 * new instance through UserPropertiesImpl.FACTORY. The cookie and custom-parameter maps are fresh
 * copies, so edits here leave the source's maps untouched. The setters for the ad-id limit and the
 * two age-related tags also push their value into ConsentFlags as soon as they run, even if build
 * is never called. mediaSubtype is neither copied nor passed on.
 */
package properties

import app.device.UserAgentFactory
import app.properties.UserPropertiesImpl
import com.naver.gfpsdk.GenderType
import nas.consent.ConsentFlags

class UserPropertiesBuilder internal constructor(properties: UserProperties) {
    private var id: String? = properties.id
    private var gender: GenderType? = properties.gender
    private var yearOfBirth: Int? = properties.yearOfBirth
    private var country: String? = properties.country
    private var language: String? = properties.language
    /**
     * Values are nullable here so that putCookie can store null, and build then drops those
     * entries.
     */
    private val cookies: MutableMap<String, String?> = properties.cookies.toMutableMap()
    private var userAgentFactory: UserAgentFactory = properties.userAgentFactory
    private val customParams: MutableMap<String, String> = properties.customParams.toMutableMap()
    private var tagForChildDirectedTreatment: Boolean? = properties.tagForChildDirectedTreatment
    private var tagForUnderAgeOfConsent: Boolean? = properties.tagForUnderAgeOfConsent
    private var contentId: String? = properties.contentId
    private var disableAdId: Boolean = properties.isDisableAdId
    private var abt: String? = properties.abt

    fun setId(id: String) = apply {
        this.id = id
    }

    fun setGender(gender: GenderType) = apply {
        this.gender = gender
    }

    fun setYearOfBirth(yob: Int) = apply {
        yearOfBirth = yob
    }

    fun setCountry(country: String) = apply {
        this.country = country
    }

    fun setLanguage(language: String) = apply {
        this.language = language
    }

	fun setTagForChildDirectedTreatment(tfcd: Boolean?) = apply {
		applyTagForChildDirectedTreatment(tfcd)
	}

    fun setTagForChildDirectedTreatmentText(text: String?) = apply {
        // Matching ignores case, so "TRUE" gives true. Any other text, including null or "yes",
        // yields null, which clears the tag.
        val value = when (text?.lowercase()) {
            "true" -> true
            "false" -> false
            else -> null
        }
        applyTagForChildDirectedTreatment(value)
    }

	fun setTagForUnderAgeOfConsent(tfua: Boolean?) = apply {
		applyTagForUnderAgeOfConsent(tfua)
	}

    fun setTagForUnderAgeOfConsentText(text: String?) = apply {
        // This uses the same case-insensitive parsing as the child-directed text setter, and
        // unrecognised text clears the tag to null.
        val value = when (text?.lowercase()) {
            "true" -> true
            "false" -> false
            else -> null
        }
        applyTagForUnderAgeOfConsent(value)
    }
    fun putCookie(key: String, value: String?) = apply {
        cookies[key] = value
    }

    fun putAllCookies(map: Map<String, String>) = apply {
        // The map holds only non-null values, so this cannot exclude a cookie from the result.
        // Existing keys are overwritten.
        cookies.putAll(map)
    }

    fun setUserAgentFactory(userAgentFactory: UserAgentFactory) = apply {
        this.userAgentFactory = userAgentFactory
    }
    fun putCustomParam(key: String, value: String) = apply {
        // Blank keys or values are silently ignored, so a blank value can neither overwrite nor
        // clear an entry. For example, ("k", " ") leaves the map unchanged.
        if (key.isNotBlank() && value.isNotBlank()) {
            customParams[key] = value
        }
    }

    fun putCustomParams(customParam: Map<String, String>) = apply {
        for ((key, value) in customParam) {
            // Each entry goes through putCustomParam, so blank pairs are skipped one by one while
            // the others are stored.
            putCustomParam(key, value)
        }
    }

    fun setContentId(contentId: String) = apply {
        // A blank id is ignored and the previous contentId stays.
        if (contentId.isNotBlank()) {
            this.contentId = contentId
        }
    }
    fun setDisableAdId(disableAdId: Boolean) = apply {
		applyDisableAdId(disableAdId)
    }

    fun setAbt(abt: String) = apply {
        this.abt = abt
	}

	/**
	 * This writes both the builder field and the ConsentFlags cache, and the cache update does not
	 * wait for build.
	 */
	private fun applyDisableAdId(value: Boolean) {
		this.disableAdId = value
		ConsentFlags.setLimitedIdTracking(value)
	}

	private fun applyTagForChildDirectedTreatment(value: Boolean?) {
		this.tagForChildDirectedTreatment = value
		ConsentFlags.setCachedTfcd(value)
	}

	private fun applyTagForUnderAgeOfConsent(value: Boolean?) {
		this.tagForUnderAgeOfConsent = value
		ConsentFlags.setCachedTfua(value)
    }

    fun build(): UserProperties {
        // Cookie entries with null values are left out, so {a=1, b=null} becomes {a=1}. Arguments
        // are positional, so their order must match the factory's parameter list.
        return UserPropertiesImpl.FACTORY.create(
            id,
            gender,
            yearOfBirth,
            country,
            language,
            cookies.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
            userAgentFactory,
            customParams,
            tagForChildDirectedTreatment,
            tagForUnderAgeOfConsent,
            abt,
            contentId,
            disableAdId
        )
    }
}
