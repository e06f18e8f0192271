package com.pririnor.payapp

import app.payment.model.NPayFamilyPaymentState
import app.payment.model.NPayFamilySocket
import app.payment.model.PaymentState
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayStandInServer
import payserver.PayStatusSocketStandIn

/**
 * APP-33's state manager (the MST and older pay view models' live status, through the app's socket.io
 * client `app.websocket.WebSocketFactory`): a paid code reaches it as Reserved with the payment, a
 * refused one as PaymentFailed with the server's reason.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FamilyPaymentStateSocketTest {

    private val pay = PayStandInServer().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        pay.stop()
    }

    /** Starts the manager on [reserveId]'s socket, has the shop take the code, and gives the first state past Completed. */
    private fun stateAfterPayment(reserveId: String, amount: Long): PaymentState = runBlocking {
        val states = Channel<PaymentState>(Channel.UNLIMITED)
        val manager = NPayFamilyPaymentStateManager()
        val socket = NPayFamilySocket(pay.statusSocket.url(reserveId), reserveId, PayStatusSocketStandIn.EVENT)
        manager.start(scope, 60_000L, socket, null, { NPayFamilyPaymentState(PaymentState.Completed) }) { states.send(it) }
        withTimeout(30_000L) { while (pay.statusSocket.joined.get() == 0) kotlinx.coroutines.delay(50) }
        pay.state.pay(reserveId, amount, "Family Mart")
        withTimeout(20_000L) {
            var state = states.receive()
            while (state == PaymentState.Completed) state = states.receive()
            state
        }.also { manager.disposeAll() }
    }

    @Test
    fun aPaidCodeArrivesAsReservedWithItsPayment() {
        val code = pay.state.issuePayCode("", "KR", null)
        val state = stateAfterPayment(code.reserveId, 1_000L)
        assertEquals(code.paymentId, (state as PaymentState.Reserved).paymentId)
    }

    @Test
    fun aRefusedCodeArrivesAsFailedWithTheServersReason() {
        val code = pay.state.issuePayCode("", "KR", null)
        val state = stateAfterPayment(code.reserveId, pay.state.payMoneyBalance + 1)
        assertEquals("NotEnoughAccountBalance", (state as PaymentState.PaymentFailed).failCode)
    }
}
