package com.pririnor.welritec.payments.mpm.ui

import auth.keypad.NaverPayAuthKeypad

/**
 * Whatever hosts the mpm UI must supply a NaverPayAuthKeypad container.
 */
internal interface MpmViewHost {
	val container: NaverPayAuthKeypad
}
