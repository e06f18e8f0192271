/*
 * Drives a camera scanning screen. onAttach injects dependencies, and onViewCreated wires the
 * buttons, insets and view model state collection, then checks camera permission. Once permission
 * is granted and the root view has a size, initializeCamera builds a CameraSessionController and
 * bindCamera starts it. Session states from the controller update the scan overlay, and a
 * recognized result goes to the view model shared with the parent fragment. Failures and exit
 * buttons call navToScanFail. The current controller lives in cameraController; it is replaced on
 * each initialization and released in onDestroy.
 */
package com.pririnor.welritec.recognize.creditcard

import welritec.analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import androidx.concurrent.futures.await
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.recognize.creditcard.controller.CameraSessionController
import androidx.core.content.ContextCompat
import creditcard.databinding.ScanCameraBinding
import creditcard.di.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

internal class CreditCardScanFragment : Fragment() {

    // MARK:[Binding]
    private var binding: ScanCameraBinding? = null
    /**
     * Throws IllegalStateException if called before onCreateView has assigned binding.
     */
    private fun getBinding(): ScanCameraBinding = checkNotNull(binding)

    /**
     * Filled by injectFragment in onAttach. If the recognizer is not initialized it stays unset,
     * but onViewCreated then returns early, so the lazy viewModel never reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var appType: AppApiProvider

    /**
     * Null until initializeCamera succeeds. The null-safe calls elsewhere make flash, focus and
     * autofocus requests no-ops before then.
     */
    private var cameraController: CameraSessionController? = null

    /**
     * Sets the view's top margin to the system bars' top inset: a 63px status bar gives topMargin
     * 63. It returns the insets unconsumed, so child views still receive them.
     */
    private fun applyTopInset(targetView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        // This cast throws if the view's parent does not supply margin layout params.
        val mlp = targetView.layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = insets.top
        targetView.layoutParams = mlp
        return windowInsets
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * Scoped to the parent fragment, so both fragments share one instance. requireParentFragment
     * throws if this fragment is hosted directly by an activity.
     */
    private val viewModel: CardScanViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            viewModelFactory
        }
    )

    /**
     * A denial finishes the activity at once, with no second prompt.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startCameraWhenReady()
        } else {
            finishActivity()
        }
    }

    private fun setupListeners() {
        getBinding().apply {
            flashImage.setOnClickListener { onFlashClick(it) }
            cornerImage.setOnClickListener { onExitClick(it) }
            guideLayout.setOnClickListener { onDirectionClick(it) }
            torchButton.setOnClickListener { onAddWithAppClick(it) }
            cancelButton.setOnClickListener { onAddByHandClick(it) }

            // Focus changes arriving before the controller exists are dropped. bindCamera later
            // applies the current cardFrameRect itself.
            scanLayout.setCardFrameRectChangeListener {
                cameraController?.setFocusArea(it)
            }
        }
    }

    private fun onFlashClick(view: View) {
        // The view's selected state is the single record of the torch setting. It is reapplied by
        // onResume and bindCamera.
        getBinding().flashImage.isSelected = !getBinding().flashImage.isSelected
        updateFlashState()
        // The event is chosen after the toggle, so it reports the new state.
        val ordIds = if (getBinding().flashImage.isSelected) {
            "Mpayapp.etcs/setting.scannerflashon"
        } else {
            "Mpayapp.etcs/setting.scannerflashoff"
        }
        Analytics.sendClickEvent(ordIds)
    }

    private fun onExitClick(view: View) {
        viewModel.navToScanFail()
        Analytics.sendClickEvent("Mpayapp.etcs/setting.scannerexit")
    }

    private fun onDirectionClick(view: View) {

        // isVertical still reads the old orientation here, so a vertical layout sends the
        // horizontal event, matching the layout it is switching to.
        val ordIds = if (getBinding().scanLayout.isVertical()) {
            "Mpayapp.etcs/setting.scannerdirh"
        } else {
            "Mpayapp.etcs/setting.scannerdirv"
        }
        Analytics.sendClickEvent(ordIds)

        // The guide image and title are picked for the target orientation before toggleOrientation
        // flips the state.
        if (getBinding().scanLayout.isVertical()) {
            getBinding().guideImage.setImageResource(R.drawable.payoniu_card12)
            getBinding().titleText.setText(R.string.payoniu_addcard8)
        } else {
            getBinding().guideImage.setImageResource(R.drawable.payoniu_card13)
            getBinding().titleText.setText(R.string.payoniu_addcard7)
        }
        getBinding().scanLayout.toggleOrientation()
    }

    private fun onAddWithAppClick(view: View) {
        // Passes 2, unlike the other exit paths, which use navToScanFail's defaults.
        viewModel.navToScanFail(2)
        Analytics.sendClickEvent("Mpayapp.etcs/setting.scanneraddwithapp")
    }

    private fun onAddByHandClick(view: View) {
        viewModel.navToScanFail()
        Analytics.sendClickEvent("Mpayapp.etcs/setting.scanneraddbyhand")
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onRetryPermissionClick() {
        requestCameraPermission()
    }

    private fun onExitDialogClick() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    // MARK: [Permission]
    private fun showPermissionRationaleDialog() {
        val context = requireContext()
        WelriTecAlertDialog(context)
            .setMessage(R.string.payoniu_addcard5)
            .setPositiveButton(R.string.payoniu_ok) { _, _ -> onRetryPermissionClick() }
            .setNegativeButton(R.string.payoniu_cancel) { _, _ -> onExitDialogClick() }
            .show()
    }

    /**
     * There are three outcomes. Already granted starts the camera. If a rationale is advised, a
     * dialog offers a retry or an exit. Otherwise the system prompt is launched; if the user chose
     * never to be asked again, it returns a denial without UI, which finishes the activity.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
        ) {
            startCameraWhenReady()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionRationaleDialog()
            } else {
                requestCameraPermission()
            }
        }
    }

    // MARK: [Camera]
    private fun startCameraWhenReady() {
        val root = getBinding().root
        // A zero measured size means the root has not been laid out yet. In that case
        // initializeCamera is deferred to a one-shot layout listener.
        val isReady = root.measuredWidth > 0 && root.measuredHeight > 0
        if (isReady) {
            initializeCamera()
        } else {
            root.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(root, this)
            )
        }
    }

    private fun bindCamera() {
        // The IllegalStateException thrown here is caught by the runCatching in both callers and
        // turned into navToScanFail.
        val controller = cameraController ?: error("Failed to get camera session data.")
        controller.startCamera(this)
        // Applied after startCamera so the focus area matches the overlay's current frame.
        controller.setFocusArea(getBinding().scanLayout.cardFrameRect)
        updateFlashState()
    }

    private fun updateFlashState() {
        cameraController?.enableTorch(getBinding().flashImage.isSelected)
    }

    @SuppressLint("RestrictedApi")
    private fun initializeCamera() {
        // runCatching wraps every step, so any failure in the provider, camera selection or
        // binding is logged and routed to navToScanFail.
        launchWhenStarted {
            runCatching {
                val metrics = WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(requireActivity()).bounds

                // await suspends until the provider future completes, without blocking the main
                // thread.
                val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
                    ?: error("Failed to get camera provider.")
                // The back camera is preferred, the front camera is the fallback, and having
                // neither counts as a failure.
                val cameraSelector = when {
                    CameraSessionController.hasBackCamera(cameraProvider) -> CameraSelector.DEFAULT_BACK_CAMERA
                    CameraSessionController.hasFrontCamera(cameraProvider) -> CameraSelector.DEFAULT_FRONT_CAMERA
                    else -> error("Failed to select camera.")
                }
                // Any earlier controller is released before it is replaced, so repeated
                // initialization does not leave two sessions bound.
                cameraController?.release()
                cameraController = CameraSessionController(
                    metrics,
                    getBinding().previewView,
                    getBinding().frameImage,
                    cameraProvider,
                    cameraSelector,
                    ::handleCameraState
                ).apply { prepareExecutor() }
                // prepareExecutor has already run inside apply before binding starts.
                bindCamera()
            }.onFailure { exception ->
                Logger.error("recognize-creditcard", "Failed to start camera : $exception")
                viewModel.navToScanFail(throwable = exception)
            }
        }
    }

    private suspend fun observeUiNavState() {
        // collect does not return while the scope is active, so this coroutine runs until
        // lifecycleScope is cancelled when the fragment is destroyed.
        viewModel.state.collect { state ->
            if (state == ScanResult.ScanCancel) {
                getBinding().scanLayout.visibility = View.VISIBLE
                cameraController?.stopAutoFocus()
                if (getBinding().scanLayout.needsReset()) {
                    getBinding().scanLayout.reset()
                }
            } else {
                getBinding().scanLayout.visibility = View.GONE
                cameraController?.startAutoFocus()
            }
        }
    }

    /**
     * Passed to the controller as its state callback. Idle and Recognized clear the recognizing
     * indicator, Scanning sets it, and Recognized also hands the card number, expiry and preview
     * to the view model.
     */
    private fun handleCameraState(cameraSessionState: CameraSessionController.SessionState) {
        when (cameraSessionState) {
            is CameraSessionController.SessionState.Idle -> {
                getBinding().scanLayout.setRecognizing(false)
            }
            is CameraSessionController.SessionState.Scanning -> {
                getBinding().scanLayout.setRecognizing(true)
            }
            is CameraSessionController.SessionState.Recognized -> {
                getBinding().scanLayout.setRecognizing(false)
                viewModel.onCardScanned(
                    cameraSessionState.cardNumber,
                    cameraSessionState.expireDate,
                    cameraSessionState.preview
                )
            }
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an initialized recognizer, injection is skipped and the layout stays inert,
        // because onViewCreated makes the same check.
        if (!CreditCardRecognizer.isInitialized()) {
            return
        }
        CreditCardRecognizer.getSdkComponent().createScanComponent(context.applicationContext).injectFragment(this)
        appType = CreditCardRecognizer.getSdkComponent().appApiProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ScanCameraBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Early return if SDK is not initialized
        if (!CreditCardRecognizer.isInitialized()) {
            return
        }

        setupListeners()

        ViewCompat.setOnApplyWindowInsetsListener(getBinding().bottomLayout, ::applyTopInset)

        lifecycleScope.launch {
            observeUiNavState()
        }
        // Runs last so the listeners and state collection are in place before the camera can
        // start.
        checkCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the selected torch state each time the fragment resumes.
        updateFlashState()
    }

    override fun onDestroy() {
        // Released before super, and cleared so that later null-safe calls do nothing.
        cameraController?.release()
        cameraController = null
        super.onDestroy()
    }

    /**
     * Called only when the activity handles configuration changes itself; otherwise the fragment
     * is recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // bindCamera needs the binding, the controller and an attached fragment, so all three are
        // checked first.
        val canBind = isAdded && binding != null && cameraController != null
        if (canBind) {
            runCatching { bindCamera() }
                .onFailure { viewModel.navToScanFail(throwable = it) }
        } else {
            Logger.info("recognize-creditcard","Skip bindCamera on onConfigurationChanged - Fragment not in valid state")
        }
    }

    // Starts the camera once the root view has been laid out
    private class LayoutReadyListener(
        private val root: View,
        private val fragment: CreditCardScanFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself first, so only the first layout pass starts the camera.
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.initializeCamera()
        }
    }

    companion object {
        const val TAG = "CardScanFragment"
    }
}
