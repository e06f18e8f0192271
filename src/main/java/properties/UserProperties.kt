package properties

import app.device.UserAgentFactory
import com.naver.gfpsdk.GenderType

/**
 * User data for ad requests; a null member means unset. toBuilder seeds a builder with these
 * values.
 */
interface UserProperties {
    /**
     * User id.
     */
    val id: String?

    /**
     * User gender.
     */
    val gender: GenderType?

    /**
     * Year of birth
     */
    val yearOfBirth: Int?

    /**
     * Country code
     */
    val country: String?

    /**
     * Language code
     */
    val language: String?

    /**
     * Cookie.
     */
    val cookies: Map<String, String>

    /**
     * The user agent factory.
     */
    val userAgentFactory: UserAgentFactory

    /**
     * Custom parameters.
     */
    val customParams: Map<String, String>

    /**
     * Tag for Child Directed Treatment.
     */
    val tagForChildDirectedTreatment: Boolean?

    /**
     * Tag for under the age of consent.
     */
    val tagForUnderAgeOfConsent: Boolean?

    /**
     * The media subtype.
     */
    val mediaSubtype: String?

    /**
     * The content id.
     */
    val contentId: String?

    /**
     * Whether limit tracking.
     */
    val isDisableAdId: Boolean

    /**
     * The abt value.
     */
    val abt: String?

    fun toBuilder(): UserPropertiesBuilder

    /**
     * Builders created earlier hold their own cookie copy, so clearing here does not reach them.
     */
    fun clearCookies()

    fun clearCustomParams()
}
