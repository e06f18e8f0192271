/*
 * Route name constants nested by screen group, referenced as paths like
 * Screens.MainRoutes.LoginRoutes.MAIN. Each constant's string value equals its own name.
 */
package app.route2

object Screens {
    object MainRoutes {
        object LoginRoutes {
            const val MAIN = "MAIN"
            const val LOGIN = "LOGIN"
            const val LOGIN_INFO = "LOGIN_INFO"
        }
    }

    object ListScreens {
        
        object ListRoutes {
            object MembershipListRoute {
                const val MEMBERSHIP_LIST = "MEMBERSHIP_LIST"
            }

            object CouponListRoute {
                const val COUPON_LIST = "COUPON_LIST"
            }
            
            object OffpayListRoute {
                const val OFFPAY_LIST = "OFFPAY_LIST"
            }
        }
    }
}
