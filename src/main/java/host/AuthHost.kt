package host

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that can host the pay authentication flows (app lock keypad, pay-auth web pages):
 * AppLockChecker and the MPM launcher bind to it.
 */
abstract class AuthHost : AppCompatActivity {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
