/*
 * Turns a raw contact number into E.164 form, keeping it only when libphonenumber classes it as
 * mobile. Numbers without a country prefix are parsed against a default region. detectCountryCode
 * picks that region from the SIM, then the network (read through a system property on CDMA), then
 * the device locale, and finally a fixed KR. The region is looked up on the first
 * normalizeMobileNumber call and cached for the life of the instance.
 */
package friends.loader

import android.content.Context
import android.telephony.TelephonyManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.InvocationTargetException
import java.util.Locale

open class MobilePhoneNumberVerifier(private val context: Context) {

    private val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    /**
     * Filled on first use and never cleared, so a later SIM or locale change is not picked up by
     * this instance.
     */
    private var cachedCountryCode: String? = null

    /**
     * Reads the CDMA home operator property through reflection and maps its first three digits to
     * a region; for example, "45005" gives "450" and so "KR". Unlisted or non-numeric prefixes and
     * any caught reflection failure give null, which lets detectCountryCode fall through.
     */
    private fun getCountryCodeFromSystemProperty() = try {
        val clz = Class.forName("android.os.SystemProperties")
        val get = clz.getMethod("get", String::class.java)
        val mfc = (get.invoke(clz, "ro.cdma.home.operator.numeric") as String).take(3)
        when (mfc.toIntOrNull()) {
            204 -> "NL" // Netherlands
            232 -> "AT" // Austria
            247 -> "LV" // Latvia
            255 -> "UA" // Ukraine
            262 -> "DE" // Germany
            283 -> "AM" // Armenia
            310, 311, 312, 316 -> "US" // USA
            330 -> "PR" // Puerto Rico
            414 -> "MM" // Burma
            434 -> "UZ" // Uzbekistan
            450 -> "KR" // South Korea
            455 -> "MO" // Macau
            460 -> "CN" // China
            619 -> "SL" // Sierra Leone
            634 -> "SD" // Sudan
            else -> null
        }
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: NoSuchMethodException) {
        null
    } catch (e: IllegalAccessException) {
        null
    } catch (e: InvocationTargetException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    /**
     * A source counts only if it yields exactly two characters, and the result is upper-cased; for
     * example, a SIM value "kr" returns "KR".
     */
    open fun detectCountryCode(context: Context): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // priority #1 - sim card country
        val simCountry = telephonyManager.simCountryIso

        if (simCountry != null && simCountry.length == 2) {
            return simCountry.uppercase(Locale.ROOT)
        }

        // priority #2 - network country
        val networkCountry = if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            getCountryCodeFromSystemProperty()
        } else {
            telephonyManager.networkCountryIso
        }

        if (networkCountry != null && networkCountry.length == 2) {
            return networkCountry.uppercase(Locale.ROOT)
        }

        // priority #3 - system setting
        val systemCountry: String? = context.resources.configuration.locales[0].country

        if (systemCountry != null && systemCountry.length == 2) {
            return systemCountry.uppercase(Locale.ROOT)
        }

        // priority #4 - fallback
        return "KR"
    }

    /**
     * A parse failure returns an empty string rather than throwing, and ContactsLoader skips such
     * rows. Only the MOBILE type passes, so FIXED_LINE_OR_MOBILE and all other types also give an
     * empty string.
     */
    open fun normalizeMobileNumber(number: String): String {
        val contactMobile = try {
            phoneNumberUtil.parse(number, (cachedCountryCode ?: detectCountryCode(context).also { cachedCountryCode = it }))
        } catch (e : Exception) {
            e.printStackTrace()
            return ""
        }
        val contactNormalize = phoneNumberUtil.format(contactMobile, PhoneNumberUtil.PhoneNumberFormat.E164)
        return if (phoneNumberUtil.getNumberType(contactMobile) == PhoneNumberUtil.PhoneNumberType.MOBILE) contactNormalize else ""
    }
}
