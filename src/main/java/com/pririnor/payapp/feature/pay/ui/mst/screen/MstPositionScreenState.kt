/*
 * Two stateless screen states, initial and ready, compared by identity.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

sealed class MstPositionScreenState {
    object InitialState : MstPositionScreenState()

    object ReadyState : MstPositionScreenState()
}
