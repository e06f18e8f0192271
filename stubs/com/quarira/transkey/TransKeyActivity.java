package com.quarira.transkey;

import android.app.Activity;

/**
 * Stand-in for the vendor secure-keypad SDK's keypad screen. The app only names it as the target of
 * the intent that carries the keypad settings (mTK_* extras); the embedded keypad (TransKeyCtrl)
 * reads them.
 */
public class TransKeyActivity extends Activity {
}
