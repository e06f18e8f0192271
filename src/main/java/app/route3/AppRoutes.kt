/*
 * Builds every route at compile time from nested string templates, so each route is the root
 * prefix, a dotted segment, then a slash path.
 */
package app.route3

object AppRoutes {
    
    const val ROOT_PREFIX = "Mpayapp"
    
    object EtcsRoutes {
        const val ETCS_PREFIX = "$ROOT_PREFIX.etcs"

        object PasscodeRoutes {
            /**
             * Resolves to "Mpayapp.etcs/passcode"; the close, voice and reset routes add a dot
             * suffix to this same path, so changing ETCS_PREFIX moves all four.
             */
            const val PASSCODE_ROUTE = "$ETCS_PREFIX/passcode"
            const val CLOSE_ROUTE = "$ETCS_PREFIX/passcode.close"
            const val VOICE_ROUTE = "$ETCS_PREFIX/passcode.voice"
            const val RESET_ROUTE = "$ETCS_PREFIX/passcode.reset"
        }
    }
    
    object FlexWindowRoutes {
        const val FLEXWINDOW_PREFIX = "$ROOT_PREFIX.flexwindow"
        
        object NaverPayRoutes {
            const val NAVERPAY_ROUTE = "$FLEXWINDOW_PREFIX/naverpay"
            /**
             * Uses the same ".closepasscode" suffix as the sibling close route below.
             */
            const val NAVERPAY_CLOSE_ROUTE = "$FLEXWINDOW_PREFIX/naverpay.closepasscode"
        }
        
        object SamsungPayRoutes {
            const val SAMSUNGPAY_ROUTE = "$FLEXWINDOW_PREFIX/samsungpay"
            const val SAMSUNGPAY_CLOSE_ROUTE = "$FLEXWINDOW_PREFIX/samsungpay.closepasscode"
        }
    }
}
