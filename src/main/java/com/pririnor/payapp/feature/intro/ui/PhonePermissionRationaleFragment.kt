/*
 * Shows the onboarding screen that explains why phone permissions are needed, asks for them when
 * its bottom button is tapped, and logs analytics events along the way. The permission granter
 * gets a host built from this fragment in onViewCreated, and the button's coroutine then uses it
 * to check for a rationale, request the permissions and check for a rationale again. A single
 * post-request dialog comes from comparing the two checks: an app-settings prompt for a denial
 * whose rationale disappeared, or else the rationale dialog. Only the rationale dialog's positive
 * button records the skip flag.
 */
package com.pririnor.payapp.feature.intro.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.Analytics
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.permission.PermissionResult
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.launchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPhonePermissionRationaleBinding
import javax.inject.Inject
import permission.PermissionPreferences
import res.R
import rationale.PhonePermissionRationaleSkipManager

@AndroidEntryPoint
class PhonePermissionRationaleFragment : HiltPhonePermissionRationaleFragment() {

    companion object {
        const val TAG = "PhonePermissionRationaleFragment"

        fun newInstance(): PhonePermissionRationaleFragment {
            return PhonePermissionRationaleFragment()
        }
    }

    @Inject
    lateinit var permissionGranter: PermissionGranter

    @Inject
    lateinit var phonePermissionRationaleSkipManager: PhonePermissionRationaleSkipManager

    /**
     * Set in onCreateView; onViewCreated reads it with !!, so it relies on onCreateView having run
     * first.
     */
    private var binding: FragmentPhonePermissionRationaleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPhonePermissionRationaleBinding
            .inflate(inflater, container, false)
            .apply {
                binding = this
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.sendLcsEvent(LcsCode.onboardingPhonePermission, service = "etcs")
        Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_CALL_AUTH_AOS_VIEW)
        // The host must be given to the granter here, before any request; the same host object is
        // later used to open app settings.
        val permissionHost = FragmentPermissionHost(fragment = this)
        permissionGranter.setPermissionHost(permissionHost = permissionHost)
        binding!!.bottomButton.apply {
            setLoading(false)
            setOnClickListener {
                Analytics.sendSimpleNClickEvent("Mpayapp.common/phonepermission.allow")
                Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_CALL_AUTH_AOS_CLICK)
                // The needsRationale, requestPermissions and shouldShowRationale calls run in this
                // block, in that order, only while the fragment is started.
                launchWhenStarted {
                    // On API 30 (R) and above, READ_PHONE_NUMBERS is requested together with
                    // READ_PHONE_STATE; below that, only READ_PHONE_STATE is requested.
                    val requiredPermissionArray: Array<Permission> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        arrayOf(
                            Permission.READ_PHONE_STATE,
                            Permission.READ_PHONE_NUMBERS
                        )
                    } else {
                        arrayOf(
                            Permission.READ_PHONE_STATE
                        )
                    }
                    val requiredPermissionList: List<Permission> = requiredPermissionArray.asList()
                    // Read before the request, because the request's outcome can change the
                    // answer; the before and after values are compared below.
                    val beforeRationaleRequired: Boolean = permissionGranter.needsRationale(permissions = requiredPermissionList)
                    val permissionResults: PermissionResult = permissionGranter.requestPermissions(
                        permissions = requiredPermissionArray,
                        withSystemSetting = false
                    )
                    val afterRequestNeedsRationale: Boolean = permissionGranter.shouldShowRationale(
                        permissionResult = permissionResults,
                        permissions = requiredPermissionList
                    )
                    // 권한 거절이 있고, 요청 전에는 설명이 필요했으나 요청 후에는 필요하지 않은 경우
                    if (permissionResults.hasDeniedPermissions() && beforeRationaleRequired && !afterRequestNeedsRationale) {
                        // Example: before the request the rationale was needed (true), the user
                        // denies, and afterwards no rationale is needed (false), so this dialog
                        // appears. Going to settings opens app settings; skipping falls through to
                        // the rationale dialog.
                        WelriTecAlertDialog(context = requireContext())
                            .setTitle(R.string.permission_rationale_perpetual_deny_title)
                            .setPositiveButton(R.string.permission_rationale_perpetual_deny_yes) { _, _ ->
                                Analytics.sendSimpleNClickEvent("Mpayapp.common/phonepermission.gotosettings")
                                permissionHost.openAppSettings()
                            }
                            .setNegativeButton(R.string.permission_rationale_perpetual_deny_no) { _, _ ->
                                Analytics.sendSimpleNClickEvent("Mpayapp.common/phonepermission.skip")
                                showRationaleDialog()
                            }.show()
                    } else {
                        // Also reached when every permission was granted, and when any of the
                        // three conditions fails, so the rationale dialog is shown after each tap
                        // that does not reach the settings prompt.
                        showRationaleDialog()
                    }
                }
            }
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through a button. Keep going marks the
     * screen skippable, while close only dismisses the dialog and leaves the flag unchanged.
     */
    private fun showRationaleDialog() {
        Analytics.sendLcsEvent(LcsCode.onboardingLoginInfo, service = "etcs")
        WelriTecAlertDialog(context = requireContext())
            .setTitle(titleId = R.string.permission_rationale_phone_title)
            .setMessage(messageId = R.string.permission_rationale_phone_content)
            .setCancelable(cancelable = false)
            .setPositiveButton(positiveId = R.string.permission_rationale_phone_keep_going) { _, _ ->
                markAsSkippable()
            }
            .setNegativeButton(R.string.permission_rationale_phone_close)
            .show()
    }

    /**
     * The skip flag goes to two stores: PermissionPreferences right away, and the skip manager
     * inside launchWhenStarted.
     */
    private fun markAsSkippable() {
        PermissionPreferences.setSkippable(context = requireContext(), isSkippable = true)
        launchWhenStarted {
            // Unlike the preferences write above, this write waits until the fragment is started.
            phonePermissionRationaleSkipManager.setSkippable(skip = true)
        }
    }
}
