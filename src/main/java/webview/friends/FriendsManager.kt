/*
 * A process-wide singleton that shares one ContactsUploader and one UploadListener between its
 * calls. Automatic uploads start after the service agreement is accepted. Manual uploads report to
 * a listener. Background runs go through WorkManager unique work named "UploadWorker". release
 * stops the uploader and clears both fields, so the next upload builds a fresh uploader.
 */
package webview.friends

import android.content.Context
import android.provider.ContactsContract
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.annotation.VisibleForTesting
import app.permission.ServiceAgreementGate
import com.pririnor.payapp.feature.webview.friends.test.AutoMimeTester
import com.pririnor.payapp.feature.webview.friends.test.AutoTestWorker
import com.pririnor.payapp.feature.webview.friends.test.AutoTester
import com.pririnor.payapp.feature.webview.friends.uploader.ContactsUploader
import com.pririnor.payapp.feature.webview.friends.worker.UploadWorker
import telmevik.TelmeVikProgressDialog
import friends.loader.MobilePhoneNumberVerifier
import friends.model.FriendPreferences
import java.util.concurrent.TimeUnit
import permission.Permissions
import ui.listener.ItemActionListener

object FriendsManager : FriendsInterface, ItemActionListener {
    /**
     * Set only by uploadContacts. Cleared by release, so it always belongs to the current manual
     * upload.
     */
    private var listener: UploadListener? = null
    private var uploader: ContactsUploader? = null
    const val BATCH_SIZE = 20

    /**
     * Item-action callbacks are forwarded to the current uploader. They do nothing when there is
     * none.
     */
    override fun onBack() {
        uploader?.cancel()
    }

    override fun onClose() {
        uploader?.close()
    }

    override fun onItemSelected(position: Int) {
        uploader?.selectItem(position)
    }

    override fun onRefresh() {
        uploader?.refresh()
    }

    override fun requestContactsPermission(context: Context) {
        // An upload already in progress makes this a no-op, so no second agreement check starts.
        if (uploader?.isRunning() == true)
            return
        ServiceAgreementGate.checkAgreement(context) { agreed ->
            if (agreed) {
                // Turns auto-upload on only when no setting exists yet, so an earlier explicit
                // choice is kept.
                if (!FriendPreferences.hasAutoUploadSetting()) {
                    FriendPreferences.setAutoUploadOn(true)
                }
                // Reuses any existing uploader. A new one gets no progress dialog.
                setUploader(uploader ?: ContactsUploader(context.contentResolver, MobilePhoneNumberVerifier(context), null))
                // Success releases the uploader. Failure has no callback here, so the uploader
                // remains set after a failure.
                getUploader()?.startUpload(ContactsUploader.UploadType.AUTO_UPLOAD, BATCH_SIZE, ::releaseUploader, null)
            } else {
                // Declining switches auto-upload off and backs up the last upload timestamp.
                FriendPreferences.updateAutoUploadOn(false)
                FriendPreferences.backupLastUploadTimestamp()
            }
        }
    }

    /**
     * REPLACE cancels any pending or running "UploadWorker" work before enqueueing this request.
     * This name is shared with scheduleContactChangeUpload and cancelUpload.
     */
    override fun scheduleUpload(context: Context) {
        val work = OneTimeWorkRequestBuilder<UploadWorker>().build()
        WorkManager.getInstance(context).beginUniqueWork("UploadWorker", ExistingWorkPolicy.REPLACE, work).enqueue()
    }

    override fun cancelUpload(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork("UploadWorker")
    }

    override fun startTestUpload(context: Context) {
        if (Permissions.hasContactsPermission(context)) {
            AutoMimeTester(context).start()
        }
    }

    override fun scheduleContactChangeUpload(context: Context) {
        // The work runs once phone contact data or any URI below it changes, then after a further
        // 1000 ms delay.
        val constraints = Constraints.Builder()
            .addContentUriTrigger(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, true)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<UploadWorker>()
            .setConstraints(constraints)
            .setInitialDelay(1000, TimeUnit.MILLISECONDS)
            .build()

        WorkManager.getInstance(context).beginUniqueWork("UploadWorker", ExistingWorkPolicy.REPLACE, workRequest).enqueue()
    }

    /**
     * The listener is called before release, because release sets the listener to null.
     */
    private fun notifySuccess() {
        listener?.onSuccess()
        release()
    }

    private fun notifyFailure() {
        listener?.onFailure()
        release()
    }

    /**
     * The uploader is stopped before its reference is dropped, so a running upload is not left
     * unreachable.
     */
    override fun release() {
        uploader?.stop()
        setUploader(null)
        listener = null
    }

    fun releaseUploader() {
        release()
    }

    fun setUploader(uploadJob: ContactsUploader?) {
        uploader = uploadJob
    }

    @VisibleForTesting
    fun getUploader() = uploader

    /**
     * Cancels scheduled upload work and auto-test work first, then fetches contacts for a new test
     * run.
     */
    override fun resetAutoTest(context: Context) {
        cancelUpload(context)
        AutoTestWorker.cancelWork(context)
        AutoTester(context).fetchContacts()
    }

    override fun uploadContacts(
        context: Context,
        visibleProgress: Boolean,
        chunkSize: Int,
        listener: UploadListener
    ) {
        // A concurrent request gets onSuccess right away and is not stored. The running upload
        // keeps reporting to its own listener.
        if (uploader?.isRunning() == true) {
            listener.onSuccess()
            return
        }
        // Stored before the permission check, so the no-permission path below can still reach it.
        this.listener = listener
        if (Permissions.hasContactsPermission(context)) {
            // The timestamp is recorded when the upload starts, whatever its outcome.
            FriendPreferences.setLastUploadTimestamp(System.currentTimeMillis())
            // visibleProgress applies only when a new uploader is built. An existing one keeps its
            // dialog setting. The dialog is given this manager, whose item-action callbacks
            // forward to the uploader.
            setUploader(uploader ?: ContactsUploader(
                context.contentResolver,
                MobilePhoneNumberVerifier(context),
                if (visibleProgress) TelmeVikProgressDialog(context, this) else null
            ))
            getUploader()?.startUpload(ContactsUploader.UploadType.MANUAL_UPLOAD, chunkSize, ::notifySuccess, ::notifyFailure)
        } else {
            // Missing contacts permission is reported as success, and everything is then released.
            notifySuccess()
        }
    }
}
