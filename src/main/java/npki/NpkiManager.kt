package npki

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import com.dalleria.ksw.RSKSWLibrary
import com.naver.android.techfinlib.PermissionManager
import com.naver.android.techfinlib.npki.NPKILicenseException

/**
 * The joint certificates (NPKI) stored on the device, read through the certificate library
 * (RSKSWCertManager). A load keeps the list, so the screens that follow (keypad, export, signing)
 * look a certificate up by its subject DN or serial number without loading again.
 */
object NpkiManager {

    @Volatile
    private var certificates: List<RSKSWCertificate> = emptyList()

    private var appContext: Context? = null

    /**
     * The library checks its licence when it is first created; a failed check leaves no instance.
     */
    fun verifyLicense(context: Context) {
        if (RSKSWLibrary.getInstance(context.applicationContext) == null) {
            throw NPKILicenseException()
        }
    }

    /**
     * Reads the certificates again from storage. Throws NPKILicenseException when the library
     * is not licensed.
     */
    @Synchronized
    fun loadCertificates(context: Context) {
        val app = context.applicationContext
        verifyLicense(app)
        appContext = app
        // getArrCert reads the storage again before it answers.
        certificates = RSKSWCertManager.getInstance(app).arrCert.orEmpty().filterIsInstance<RSKSWCertificate>()
    }

    fun refresh(context: Context) {
        loadCertificates(context)
    }

    /** The certificates of the last load. */
    fun getNpkiList(): List<RSKSWCertificate> = certificates

    fun getCertificates(): List<RSKSWCertificate> = certificates

    /**
     * True when the certificates can be read now. Before Android 11 they may sit in the shared
     * NPKI folder, which needs the storage permission: without it the permission is asked for
     * (the list is read again once it is granted) and false is returned.
     */
    fun requestPermission(context: Context, methodId: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || PermissionManager.isStorageAccessGranted(context)) {
            return true
        }
        val activity = context.findActivity() ?: return false
        PermissionManager.requestStorageAccess(activity, object : PermissionManager.PermissionCallback {
            override fun onPermissionResult(requestCode: Int, granted: Boolean, permissions: Array<String>) {
                if (granted) {
                    runCatching { loadCertificates(activity) }
                }
            }
        })
        return false
    }

    /**
     * The certificate whose serial number or subject DN is [key]; throws NoSuchElementException
     * when there is none.
     */
    fun findCertificate(key: String): RSKSWCertificate {
        return lookUp { it.serialNumber == key || it.subjectDn == key }
            ?: throw NoSuchElementException("no certificate for $key")
    }

    fun findCertBySubjectDn(subjectDn: String): RSKSWCertificate? {
        return lookUp { it.subjectDn == subjectDn }
    }

    /** The certificate with this subject DN; throws NoSuchElementException when there is none. */
    fun getCertificate(subjectDn: String): RSKSWCertificate {
        return findCertBySubjectDn(subjectDn)
            ?: throw NoSuchElementException("no certificate for $subjectDn")
    }

    // Looks in the last load; when nothing was loaded yet in this process (a screen restored after
    // the process restarted), loads once first.
    private fun lookUp(predicate: (RSKSWCertificate) -> Boolean): RSKSWCertificate? {
        if (certificates.isEmpty()) {
            appContext?.let { runCatching { loadCertificates(it) } }
        }
        return certificates.firstOrNull(predicate)
    }

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
