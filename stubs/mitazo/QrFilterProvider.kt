package mitazo

// Stand-in for the vendor QR filter SDK (mitazo), which no public registry serves: it sorts a
// scanned QR string into a payment method. Here the string is classified in memory by the app's own
// classifiers (bill barcode, payment link); the client app type is the pay app's API prefix.

import android.content.Context
import app.barcode.BillBarcodeValidator
import app.barcode.UrlValidator
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.payments.ruleset.filter.CompositeRuleSet
import welritec.qrcode.QrCodeRepository
import welritec.qrcode.WelriTecPaymentsQrParseResult

object QrFilterProvider {
    @Volatile
    private var appContext: Context? = null

    private val secureStorageManager = SecureStorageManager(ClientConfig(AppApiProvider.PayApp.appApiProviderPrefix))

    val shared: QrFilterProvider
        get() = this

    fun isInitialized(): Boolean = appContext != null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    fun getSecureStorageManager(): SecureStorageManager = secureStorageManager

    fun repository(): QrCodeRepository {
        check(isInitialized()) { "QrFilterProvider is not initialized." }
        return LocalQrCodeRepository
    }

    class SecureStorageManager(private val clientConfig: ClientConfig) {
        fun getClientConfig(): ClientConfig = clientConfig
    }

    class ClientConfig(private val clientAppType: String) {
        fun getClientAppType(): String = clientAppType
    }

    private object LocalQrCodeRepository : QrCodeRepository {
        override suspend fun validatePaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult = parsePaymentMethod(qrCode)

        override fun parsePaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult =
            WelriTecPaymentsQrParseResult(qrCode, "", CompositeRuleSet(BillBarcodeValidator(), UrlValidator()).classify(qrCode))

        override suspend fun fetchPaymentMethod(qrCode: String): WelriTecPaymentsQrParseResult = parsePaymentMethod(qrCode)
    }
}
