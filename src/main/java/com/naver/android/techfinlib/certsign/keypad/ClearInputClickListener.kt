/*
 * On dialog confirm, clears the fragment's shown text and keypad input, then switches the keypad
 * to type 5.
 */
package com.naver.android.techfinlib.certsign.keypad

import android.content.DialogInterface

class ClearInputClickListener(private val fragment: NPKIKeyPadForCertSignFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.clearInputText()
        fragment.keypadControll.clearInput()
        fragment.keypadControll.changeKeyPadType(5)
    }
}
