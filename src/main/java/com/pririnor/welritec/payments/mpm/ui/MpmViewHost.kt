package com.pririnor.welritec.payments.mpm.ui

import keypad.AuthKeypad

/**
 * Whatever hosts the mpm UI must supply an AuthKeypad container.
 */
internal interface MpmViewHost {
	val container: AuthKeypad
}
