package com.pririnor.welritec.payments.transport.ui.home

import java.io.Serializable

/**
 * Where the transport home lands once the card is shown: the manage sheet, or the power-optimization
 * setting screen. Handed to TransportMainFragment as its open arguments.
 */
data class TransportActivityOptions(
    val openManage: Boolean = false,
    val openPowerOptimizationSetting: Boolean = false,
) : Serializable
