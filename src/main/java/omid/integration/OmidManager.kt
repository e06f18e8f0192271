/*
 * Activates the Open Measurement SDK and keeps the measurement script text that ad markup and
 * native sessions need. activate loads the raw script resource into omidJavaScriptString,
 * activates Omid and stores the reported state in activated, which isEnabled returns to every
 * other caller. injectOmidScriptToAdm inlines the loaded script into HTML markup. injectScriptUrl
 * injects a marker body, then swaps the marker's script tag for one that loads an external URL.
 * Both injection methods return the markup unchanged when not enabled or when anything is thrown.
 */
package omid.integration

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import annotations.PublicApi
import com.iab.omid.library.navercorp.adsession.Partner
import com.naver.ads.NasLogger
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import com.iab.omid.library.navercorp.Omid
import com.iab.omid.library.navercorp.ScriptInjector

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object OmidManager {
    @VisibleForTesting
    var activated = false

    @VisibleForTesting
    val activating = AtomicBoolean(false)
    const val LOG_TAG = "OmidManager"

    @VisibleForTesting
    var omidJavaScriptString = ""

    // Marker script content; its script tag is later swapped for the script URL tag.
    const val REPLACEMENT = "2s2g3n10vsh_yyj_hve_sj9"
    /**
     * String.replace in injectScriptUrl finds this tag only if ScriptInjector writes the marker in
     * exactly this form. When the forms differ, nothing is replaced and the original markup is
     * returned.
     */
    const val PLACEHOLDER_SCRIPT_TAG = "<script type=\"text/javascript\">$REPLACEMENT</script>"
    /**
     * Built once when the object is first used, from the SDK's platform and version. Every tracker
     * context in OmidVisibilityTracker reuses it.
     */
    val partner: Partner =
        Partner.createPartner(InternalGfpSdk.sdkProperties.platform, InternalGfpSdk.sdkProperties.sdkVersion)

    @PublicApi
    @JvmStatic
    @Synchronized
    fun activate(applicationContext: Context) {
        // The flag is set before the work starts and cleared after it ends, so a call made while
        // it is set only logs.
        if (activating.get()) {
            NasLogger.info(LOG_TAG, "[OMID] Activating process is ongoing")
            return
        }
        // Once activation succeeded, later calls only log and keep the existing script and state.
        if (isEnabled()) {
            NasLogger.warn(LOG_TAG, "[OMID] Already activated")
            return
        }

        try {
            activating.set(true)
            // The script is loaded before Omid.activate. A load IOException is handled inside and
            // yields an empty string, so activation still goes ahead.
            omidJavaScriptString = loadOmidJavaScript(applicationContext)
            Omid.activate(applicationContext)
            // The flag takes the SDK's own answer, so a call that returns without throwing can
            // still leave OMID disabled.
            activated = Omid.isActive()
            NasLogger.info(LOG_TAG, "[OMID] Activated($activated)")
        } catch (t: Throwable) {
            activated = false
            NasLogger.warn(LOG_TAG, "[OMID] Failed to activate. ", t)
        }

        // This runs after both success and the catch, so a failed attempt does not block a later
        // retry.
        activating.set(false)
    }

    @PublicApi
    @JvmStatic
    @VisibleForTesting
    fun loadOmidJavaScript(context: Context): String {
        return try {
            context.resources.openRawResource(R.raw.omid_script).use { javascriptIs ->
                val navExtraJsScript = ByteArray(javascriptIs.available())
                val read = javascriptIs.read(navExtraJsScript)
                String(navExtraJsScript, 0, read, Charset.defaultCharset())
            }
        } catch (e: IOException) {
            NasLogger.error("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
            ""
        }
    }

    @PublicApi
    @JvmStatic
    fun injectOmidScriptToAdm(adm: String): String {
        if (!isEnabled()) {
            NasLogger.warn(LOG_TAG, "[OMID] Not Enabled but calling injectOmidScriptToAdm")
            return adm
        }

        return try {
            ScriptInjector.injectScriptContentIntoHtml(omidJavaScriptString, adm)
        } catch (t: Throwable) {
            NasLogger.warn(LOG_TAG, "[OMID] Failed to inject script to ADM. ", t)
            adm
        }
    }

    /**
     * Injects a script tag loading scriptUrl into adm and returns it.
     * Returns adm unchanged when OMID is not enabled or the injection does not succeed.
     */
    @PublicApi
    @JvmStatic
    fun injectScriptUrl(adm: String, scriptUrl: String): String {
        if (isEnabled()) {
            return try {
                val noLoadScriptTag = "<script src=\"$scriptUrl\"></script>"
                // The marker text goes in as inline script content, and the replace below turns
                // that tag into a src tag. For a scriptUrl of v.js, the result holds a script
                // element with src v.js where the marker element stood.
                val emptyDataHtml: String = ScriptInjector.injectScriptContentIntoHtml(REPLACEMENT, adm)
                val noLoadHtml = emptyDataHtml
                    .replace(PLACEHOLDER_SCRIPT_TAG, noLoadScriptTag)
                // If the placeholder tag was not found, nothing was replaced, so the caller gets
                // the original adm rather than the intermediate result of the injection.
                if (noLoadHtml == emptyDataHtml) {
                    adm
                } else {
                    noLoadHtml
                }
            } catch (t: Throwable) {
                NasLogger.warn(LOG_TAG, "[OMID] Failed to inject script URL to ADM. ", t)
                adm
            }
        }
        return adm
    }

    @PublicApi
    @JvmStatic
    fun isEnabled(): Boolean {
        return activated
    }

}
