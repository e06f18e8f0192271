/*
 * Keeps the user's adult status and member age category, seeded from preferences at construction
 * and exposed as StateFlows. setMemberAgeCategory routes through setAdult, which picks the default
 * menu on an account change. On a non-adult to adult change for the same id, setAdult also sets
 * the congratulation flag and schedules a launcher icon reset. It then stores the status and id.
 * bind follows the auth state: a new id clears the flag, and leaving the authenticated state
 * schedules an icon reset. shouldShowCongratulation combines the status with the stored flag.
 */
package com.pririnor.payapp.common.app.policy

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import auth.session2.AuthState
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.preferences.LauncherIconManager
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.jalsano.domain.entity.MemberAgeCategory
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.welritec.core.extension.repeatWhenCreated
import dagger.hilt.android.qualifiers.ApplicationContext
import app.devsettings.DevSettingProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

@Singleton
class AgePolicyResolver @Inject constructor(
    @ApplicationContext val context: Context,
    private val authSession: AuthSession,
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val devSettingProvider: DevSettingProvider,
    private val launcherIconManager: LauncherIconManager
) {
    /**
     * Set only through setCurrentIdNo and never persisted. While it is null, bind treats any
     * authenticated id as different and clears the flag.
     */
    private var currentIdNo: String? = null

    /**
     * Backs every persisted value here: adult status, age category, last saved id number and the
     * congratulation flag.
     */
    private val preferences: SharedPreferences =
        SecureSharedPreferenceFactory.getSharedPreferences(
            context,
            "AgePolicyResolver",
            ""
        )

    /**
     * Seeded once at construction: false when developer force mode is on, otherwise the stored
     * value, which defaults to true when nothing is stored.
     */
    private val adultState: MutableStateFlow<Boolean> = MutableStateFlow(
        when {
            devSettingProvider.isForceNgenMode -> false
            else -> preferences.getBoolean(IS_ADULT_KEY, true)
        }
    )
    val adultFlow: StateFlow<Boolean> = adultState.asStateFlow()

    /**
     * Starts from the stored category code, or ADULT's code when none is stored.
     */
    private val memberAgeCategoryState: MutableStateFlow<MemberAgeCategory> =
        MutableStateFlow(
            MemberAgeCategory.fromCode(
                preferences.getString(
                    MEMBER_AGE_CATEGORY_KEY,
                    null
                ) ?: MemberAgeCategory.ADULT.code
            )
        )
    val memberAgeCategoryFlow: StateFlow<MemberAgeCategory> =
        memberAgeCategoryState.asStateFlow()

    val memberAgeCategory: MemberAgeCategory get() = memberAgeCategoryFlow.value
    /**
     * Empty string when no id number has been saved.
     */
    val savedIdNo: String get() = preferences.getString(USER_IDNO_KEY, "") ?: ""

    fun isAdult(): Boolean = adultFlow.value

    /**
     * For each authenticated emission, the flag is cleared when the id differs from currentIdNo or
     * the saved id, and then the id is saved. Example: currentIdNo A and saved A keep the flag for
     * incoming A, while incoming B clears it and saves B.
     */
    fun bind(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.repeatWhenCreated {
            authSession.authStateFlow().collect {
                if (it is AuthState.Authenticated) {
                    val idNo = it.idNo
                    Logger.logSink.log("AgePolicyResolver - bind().collect() - call: initIdNo(${currentIdNo}) / idNo(${idNo})")
                    if (currentIdNo != idNo || hasIdNoChanged(idNo)) {
                        clearCongratulationFlag()
                    }
                    saveIdNo(idNo)
                } else {
                    if (!launcherIconManager.isResetScheduled()) {
                        Logger.logSink.log("AgePolicyResolver: Scheduling launcher icon reset due to logout.")
                        launcherIconManager.scheduleReset()
                    }
                }
            }
        }
    }

    /**
     * False when nothing is saved yet, so a first login is no change. Saved A against new B gives
     * true.
     */
    fun hasIdNoChanged(newUserIdNo: String): Boolean {
        val savedUserIdNo = savedIdNo
        return savedUserIdNo.isNotEmpty() && savedUserIdNo != newUserIdNo
    }

    /**
     * Clears the adult congratulation flag.
     */
    fun clearCongratulationFlag() {
        preferences.edit {
            putBoolean(CONGRATULATION_DIALOG_KEY, false)
        }
    }

    /**
     * Within this class, only setAdult calls this, on a false-to-true change for the same id.
     */
    fun setCongratulationFlag() {
        preferences.edit {
            putBoolean(CONGRATULATION_DIALOG_KEY, true)
        }
    }

    /**
     * With no saved id, or a saved id different from userIdNo, the default menu becomes PAYMENT
     * for adults and NGEN_WALLET otherwise. Example: saved A and current false, setAdult(true, A)
     * sets the flag and schedules a reset, while setAdult(true, B) only changes the menu.
     */
    fun setAdult(isAdult: Boolean, userIdNo: String) {
        // Read before adultState is updated below, so it is the status prior to this call.
        val oldAdultStatus = this.isAdult()
        Logger.logSink.log("AgePolicyResolver: setAdult(isAdult=${isAdult}, userIdNo=${userIdNo}, savedIdNo=${savedIdNo})")
        if (savedIdNo.isNotEmpty()) {
            if (userIdNo != savedIdNo) {
                // account changed(ex. relogin) but savedIdNo exists
                appCommonPreferenceRepository.setDefaultMenu(
                    if (isAdult) DefaultMenu.PAYMENT
                    else DefaultMenu.NGEN_WALLET
                )
            }
            // Set congratulation flag only when status changes from non-adult to adult
            if (userIdNo == savedIdNo && this.isAdult() != isAdult) {
                if (!oldAdultStatus && isAdult) {
                    setCongratulationFlag()
                    if (!launcherIconManager.isResetScheduled()) {
                        Logger.logSink.log("AgePolicyResolver: Scheduling launcher icon reset due to adult conversion")
                        launcherIconManager.scheduleReset()
                    }
                }
            }
        } else {
            // account changed(ex. relogin) and savedIdNo is empty
            appCommonPreferenceRepository.setDefaultMenu(
                if (isAdult) DefaultMenu.PAYMENT
                else DefaultMenu.NGEN_WALLET
            )
        }
        // Collectors of adultFlow see the new value before the id and status are written to
        // preferences.
        adultState.value = isAdult
        saveIdNo(userIdNo)
        preferences.edit {
            putBoolean(IS_ADULT_KEY, isAdult)
        }
    }

    fun setCurrentIdNo(idNo: String?) {
        currentIdNo = idNo
    }

    fun saveIdNo(idNo: String) {
        preferences.edit {
            putString(USER_IDNO_KEY, idNo)
        }
    }

    /**
     * True only when the current status is adult and the flag was set, and a missing flag counts
     * as false.
     */
    fun shouldShowCongratulation(): Boolean {
        return isAdult() && preferences.getBoolean(CONGRATULATION_DIALOG_KEY, false)
    }

    fun setMemberAgeCategory(memberAgeCategory: MemberAgeCategory, idNo: String) {
        // Under force mode the given category is ignored: setAdult(false) runs and TEEN is stored,
        // so passing ADULT still yields TEEN. Otherwise only ADULT counts as adult.
        val memberAgeCategory_ = if (devSettingProvider.isForceNgenMode) {
            setAdult(false, idNo)
            MemberAgeCategory.TEEN
        } else {
            setAdult(MemberAgeCategory.ADULT == memberAgeCategory, idNo)
            memberAgeCategory
        }
        memberAgeCategoryState.value = memberAgeCategory_
        preferences.edit {
            putString(MEMBER_AGE_CATEGORY_KEY, memberAgeCategory_.code)
        }
    }

    /**
     * Preference keys: renaming one leaves values stored under the old name unread.
     */
    companion object {
        const val IS_ADULT_KEY = "KEY_IS_ADULT"
        const val MEMBER_AGE_CATEGORY_KEY = "KEY_MEMBER_AGE_CATEGORY"
        const val CONGRATULATION_DIALOG_KEY =
            "KEY_SHOULD_SHOW_ADULT_CONGRATULATION_DIALOG"

        const val USER_IDNO_KEY = "KEY_USER_IDNO"
    }
}
