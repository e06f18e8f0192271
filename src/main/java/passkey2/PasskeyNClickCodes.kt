/*
 * Extension functions on NClickCode return fixed code strings for passkey close, try-now,
 * after-login and after-join events, and they never read the receiver.
 */
package passkey2

import com.navercorp.nid.nclicks.NClickCode

fun NClickCode.closeCode(): String = "pskbp.cls"

fun NClickCode.afterLoginKrCode(): String = "Mnid.login_kr"

fun NClickCode.afterLoginEnCode(): String = "Mnid.login_en"

fun NClickCode.afterJoinCode(): String = "nid.join"

fun NClickCode.tryNowCode(): String = "pskbp.trynow"
