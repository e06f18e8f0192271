/*
 * Groups the four values passed to onStartTraffic. Three fixed presets share the SdkConstants
 * codes and differ only in serverType (0, 1, 2) and the log flag, while Custom takes any values.
 */
package com.pririnor.welritec.payments.transport.sdk

sealed class SdkConfig(
    open val affiliatesCode: String,
    open val payMethod: String,
    open val serverType: Int,
    open val showSdkLog: Boolean
) {
    /**
     * True for ServerTypeTwoConfig, and also for a Custom whose serverType is 2.
     */
    fun isServerTypeTwo() = serverType == 2

    object ServerTypeZeroConfig : SdkConfig(
        serverType = 0,
        showSdkLog = false,
        affiliatesCode = SdkConstants.AFFILIATES_CODE, // 반드시 유지
        payMethod = SdkConstants.PAY_METHOD // 반드시 유지
    )

    object ServerTypeOneConfig : SdkConfig(
        serverType = 1,
        showSdkLog = true,
        affiliatesCode = SdkConstants.AFFILIATES_CODE, // 반드시 유지
        payMethod = SdkConstants.PAY_METHOD // 반드시 유지
    )

    object ServerTypeTwoConfig : SdkConfig(
        serverType = 2,
        showSdkLog = true,
        affiliatesCode = SdkConstants.AFFILIATES_CODE, // 반드시 유지
        payMethod = SdkConstants.PAY_METHOD // 반드시 유지
    )

    /**
     * Being a data class, two Custom configs with the same four values are equal.
     */
    data class Custom(
        override val affiliatesCode: String,
        override val payMethod: String,
        override val serverType: Int,
        override val showSdkLog: Boolean
    ) : SdkConfig(affiliatesCode, payMethod, serverType, showSdkLog)
}
