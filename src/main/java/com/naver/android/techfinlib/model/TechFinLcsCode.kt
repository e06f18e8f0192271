/*
 * Collects the path strings used to name requests: fixed paths are constants, and three functions
 * choose between two paths by an enum value.
 */
package com.naver.android.techfinlib.model

interface TechFinLcsCode {
    companion object {
        const val certificateList = "certificate/list"

        const val certificateOutList = "certificate/out/list"

        const val certificatePassword = "certificate/password"

        const val creditscoringRegistrationCheck = "creditscoring/registration/check"

        const val creditscoringRegistrationMobileinfo = "creditscoring/registration/mobileinfo"

        const val mydataRegistrationAccountPassword = "mydata/registration/account/password"

        /**
         * Any RelayType other than pc maps to the mobile path, and certificateOut follows the same
         * rule.
         */
        fun certificateCopy(type: RelayType): String {
            return if (type == RelayType.pc) "certificate/copy/pc" else "certificate/copy/mobile"
        }

        fun certificateOut(type: RelayType): String {
            return if (type == RelayType.pc) "certificate/out/pc" else "certificate/out/mobile"
        }

        /**
         * Any RegisterType other than certificate maps to account/identification.
         */
        fun registerCorps(type: RegisterType): String {
            return if (type == RegisterType.certificate) "account/certificate" else "account/identification"
        }
    }
}
