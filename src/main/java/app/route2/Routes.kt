/*
 * Builds fixed string codes as a tree of Kotlin objects that hold only compile-time String
 * constants. Each top-level area object joins appPrefix and an area word with a dot, for example
 * "Mpayapp.pay", and exposes that value as both route and space. Each nested group copies space
 * into a private prefix, then appends "/<section>" for its own route and "/<section>.<action>" for
 * its action codes, so a full code reads area, slash, section, dot, action. No state is kept and
 * no call order is needed: constants are fixed at compile time, and the few functions only join
 * their argument onto a prefix, except Custom.of, which returns its input untouched.
 */
package app.route2

/**
 * Routes is only a namespace. A read such as Routes.PayRoutes.PayHeaderRoutes.npay needs no setup,
 * because const values are copied into the reading code at compile time instead of being looked up
 * through the object.
 */
object Routes {
    /**
     * Heads every code built from it. Because const Strings are copied into callers when they
     * compile, a change here reaches other modules only after they are rebuilt. Until then, old
     * and new text can both be in use.
     */
    const val appPrefix = "Mpayapp"

    object PayRoutes {
        /**
         * In "$appPrefix.pay" the template takes only the identifier appPrefix. The dot and "pay"
         * are literal text, so the value is "Mpayapp.pay", not a property access on appPrefix.
         */
        const val route = "$appPrefix.pay"
        /**
         * Gives the area value a second name for the nested groups. Inside a nested object a bare
         * route resolves to that object's own route, and prefix = route there would point at a
         * constant that is itself built from prefix. Reaching the outer value through space avoids
         * that.
         */
        const val space = route

        object PayHeaderRoutes {
            /**
             * Kept private so callers go through route or PayRoutes.space. Worked values: route
             * becomes "Mpayapp.pay" + "/header" = "Mpayapp.pay/header", and npay becomes
             * "Mpayapp.pay/header.npay".
             */
            private const val prefix = space
            /**
             * The section route is the area, a slash and the section word. Each action below adds
             * a dot and the action word to that same text. A code built this way splits back at
             * its first slash into area and rest, and at the rest's first dot into section and
             * action.
             */
            const val route = "$prefix/header"
            const val npay = "$prefix/header.npay"
            const val globe = "$prefix/header.globe"
            const val alarm = "$prefix/header.alarm"
            const val sitemap = "$prefix/header.sitemap"
        }

        /**
         * The section word here equals the area word, so codes read "Mpayapp.pay/pay.detail". The
         * two "pay" parts sit at different levels, and neither can be dropped without changing
         * every string in the group.
         */
        object PayPayRoutes {
            private const val prefix = space
            const val route = "$prefix/pay"
            const val image = "$prefix/pay.image"
            const val detail = "$prefix/pay.detail"
            /**
             * Action words are written out by hand in lowercase, not derived from the Kotlin name.
             * openBundle yields "Mpayapp.pay/pay.openbundle", and renaming the constant leaves the
             * string as it is.
             */
            const val openBundle = "$prefix/pay.openbundle"
            const val closeBundle = "$prefix/pay.closebundle"
            /**
             * The four delete-related codes share the "pay" section and differ only in the action
             * word: "delete", "deletecancel", "deleteconfirm" and "deletedeny". Each stays a
             * separate value, so a step of that flow can be told from the others by string alone.
             */
            const val delete = "$prefix/pay.delete"
            const val deleteCancel = "$prefix/pay.deletecancel"
            const val deleteConfirm = "$prefix/pay.deleteconfirm"
            const val deleteDeny = "$prefix/pay.deletedeny"
            /**
             * pageSelect gives "Mpayapp.pay/pay.pageselect". No page number is part of the code,
             * so the same string stands for every page change.
             */
            const val pageSelect = "$prefix/pay.pageselect"
            const val openPartialClaim = "$prefix/pay.openpartialclaim"
        }

        /**
         * Three banner actions share the "transport" section. For example, bannerError resolves to
         * "Mpayapp.pay/transport.bannererror". Only the action word separates the before-issue,
         * after-issue and error cases.
         */
        object PayTransportRoutes {
            private const val prefix = space
            const val route = "$prefix/transport"
            const val bannerBeforeIssue = "$prefix/transport.bannerbeforeissue"
            const val bannerAfterIssue = "$prefix/transport.bannerafterissue"
            const val bannerError = "$prefix/transport.bannererror"
        }

        /**
         * The filter actions are fixed words, so choosing a filter yields one of six constant
         * strings, such as "Mpayapp.pay/filter.shopping". No filter argument is ever joined in at
         * run time.
         */
        object PayFilterRoutes {
            private const val prefix = space
            const val route = "$prefix/filter"
            const val all = "$prefix/filter.all"
            const val shopping = "$prefix/filter.shopping"
            const val offline = "$prefix/filter.offline"
            const val merchant = "$prefix/filter.merchant"
            const val booking = "$prefix/filter.booking"
            const val search = "$prefix/filter.search"
        }

        /**
         * Builds a code at run time by putting rawCode after "Mpayapp.pay/" with no checks, no
         * separator and no change of case. payRoute("pay.detail") returns
         * "Mpayapp.pay/pay.detail", equal to PayPayRoutes.detail, and payRoute("") returns
         * "Mpayapp.pay/". The result is an ordinary String, so it cannot stand where a
         * compile-time constant is required, such as an annotation argument.
         */
        fun payRoute(rawCode: String): String {
            return "$space/$rawCode"
        }

        /**
         * Shortcut codes follow the same shape. gotoMpm, for instance, becomes
         * "Mpayapp.pay/shortcut.gotompm", with the Kotlin name's capitals folded to lowercase by
         * hand in the literal.
         */
        object PayShortcutRoutes {
            private const val prefix = space
            const val route = "$prefix/shortcut"
            const val membership = "$prefix/shortcut.membership"
            const val coupon = "$prefix/shortcut.coupon"
            const val transport = "$prefix/shortcut.transport"
            const val wallet = "$prefix/shortcut.wallet"
            const val overseasInfo = "$prefix/shortcut.overseasinfo"
            const val gotoMpm = "$prefix/shortcut.gotompm"
        }

        /**
         * The tab group pairs a tap action per tab with list actions for two of them. The pairs
         * differ only in the word before "tap", "listrefresh" or "listtothetop", for example
         * "Mpayapp.pay/tab.offpaylistrefresh".
         */
        object PayTabRoutes {
            private const val prefix = space
            const val route = "$prefix/tab"
            const val offPayTap = "$prefix/tab.offpaytap"
            const val samsungPayTap = "$prefix/tab.samsungpaytap"
            const val alipayPlusTap = "$prefix/tab.alipayplustap"
            const val unionPayTap = "$prefix/tab.unionpaytap"
            const val glnTap = "$prefix/tab.glntap"
            const val offPayListRefresh = "$prefix/tab.offpaylistrefresh"
            const val samsungPayListRefresh = "$prefix/tab.samsungpaylistrefresh"
            const val offPayListToTheTop = "$prefix/tab.offpaylisttothetop"
            const val samsungPayListToTheTop = "$prefix/tab.samsungpaylisttothetop"
        }

        /**
         * The membership actions all share the "membership" section. The values are lowercase
         * whatever the Kotlin name's casing: taptoCardList gives
         * "Mpayapp.pay/membership.taptocardlist", the same action text other groups use under the
         * name tapToCardList.
         */
        object PayMembershipRoutes {
            private const val prefix = space
            const val route = "$prefix/membership"
            const val closeBarcode = "$prefix/membership.closebarcode"
            const val registClose = "$prefix/membership.registclose"
            const val regist = "$prefix/membership.regist"
            const val listClose = "$prefix/membership.listclose"
            const val listItem = "$prefix/membership.listitem"
            const val taptoCardList = "$prefix/membership.taptocardlist"
            const val refresh = "$prefix/membership.refresh"
            const val detail = "$prefix/membership.detail"
            const val manage = "$prefix/membership.manage"
            const val addNew = "$prefix/membership.addnew"
            const val edit = "$prefix/membership.edit"
            /**
             * detailClose and detailRefresh add "close" and "refresh" to the word "detail" with no
             * separator. They are "Mpayapp.pay/membership.detailclose" and ".detailrefresh",
             * distinct from the plain detail and refresh codes above.
             */
            const val detailClose = "$prefix/membership.detailclose"
            const val detailRefresh = "$prefix/membership.detailrefresh"
            const val pointConversion = "$prefix/membership.pointconversion"
            const val mileage = "$prefix/membership.mileage"
            const val homepage = "$prefix/membership.homepage"
        }

        /**
         * The e-coupon section keeps the coupon flow's steps as separate action words. An example
         * is accept, "Mpayapp.pay/ecoupon.accept", against declineConfirm,
         * "Mpayapp.pay/ecoupon.declineconfirm", so every button in a dialog maps to one fixed
         * string.
         */
        object PayECouponRoutes {
            private const val prefix = space
            const val route = "$prefix/ecoupon"
            const val addNew = "$prefix/ecoupon.addnew"
            const val getOffCoupon = "$prefix/ecoupon.getoffcoupon"
            const val detail = "$prefix/ecoupon.detail"
            const val barcodeNext = "$prefix/ecoupon.barcodenext"
            const val barcodePrev = "$prefix/ecoupon.barcodeprev"
            const val closeBarcode = "$prefix/ecoupon.closebarcode"
            const val accept = "$prefix/ecoupon.accept"
            const val decline = "$prefix/ecoupon.decline"
            const val declineCancel = "$prefix/ecoupon.declinecancel"
            const val declineConfirm = "$prefix/ecoupon.declineconfirm"
            const val showMessage = "$prefix/ecoupon.showmessage"
            const val closeMessage = "$prefix/ecoupon.closemessage"
            const val completeAccept = "$prefix/ecoupon.completeaccept"
            const val completeGotoPay = "$prefix/ecoupon.completegotopay"
            const val listClose = "$prefix/ecoupon.listclose"
            const val giftBox = "$prefix/ecoupon.giftbox"
            const val shopGiftCard = "$prefix/ecoupon.shopgiftcard"

            /**
             * The tab and list constants after the blank line use the same prefix and section as
             * those above. They need no separate group object, and the gap only separates them
             * visually.
             */
            const val offCouponTab = "$prefix/ecoupon.offcoupontab"
            const val etcCouponTab = "$prefix/ecoupon.etccoupontab"
            const val etcCouponListItem = "$prefix/ecoupon.etccouponlistitem"
            const val etcCouponTapToCardList = "$prefix/ecoupon.etccoupontaptocardlist"
        }

        /**
         * The service-change actions each add a target word after "changeto", for example
         * "Mpayapp.pay/offpay.changetounionpay". Adding a target means adding a new constant,
         * since nothing here builds these from an argument.
         */
        object PayOffpayRoutes {
            private const val prefix = space
            const val route = "$prefix/offpay"
            const val openServiceList = "$prefix/offpay.openservicelist"
            const val changeToNaverPay = "$prefix/offpay.changetonaverpay"
            const val changeToAlipayPlus = "$prefix/offpay.changetoalipayplus"
            const val changeToUnionPay = "$prefix/offpay.changetounionpay"
            const val changeToGln = "$prefix/offpay.changetogln"
            const val closeServiceList = "$prefix/offpay.closeservicelist"
            const val openPasscode = "$prefix/offpay.openpasscode"
            const val closePasscode = "$prefix/offpay.closepasscode"
            /**
             * The three skip-password actions reuse action words that also appear in
             * FlexWindowRoutes. The area and section parts differ, so the full strings stay
             * distinct: this one is "Mpayapp.pay/offpay.skippwsetdone".
             */
            const val skipPwSetDone = "$prefix/offpay.skippwsetdone"
            const val skipPwCheckOn = "$prefix/offpay.skippwcheckon"
            const val skipPwCheckOff = "$prefix/offpay.skippwcheckoff"
        }

        /**
         * The coupon payment steps pay, payCancel and payConfirm become "offpaycoupon.pay",
         * "offpaycoupon.paycancel" and "offpaycoupon.payconfirm" after "Mpayapp.pay/". Only the
         * action word separates the steps.
         */
        object PayOffpayCouponRoutes {
            private const val prefix = space
            const val route = "$prefix/offpaycoupon"
            const val listItem = "$prefix/offpaycoupon.listitem"
            const val tapToCardList = "$prefix/offpaycoupon.taptocardlist"
            const val detail = "$prefix/offpaycoupon.detail"
            const val pay = "$prefix/offpaycoupon.pay"
            const val payCancel = "$prefix/offpaycoupon.paycancel"
            const val payConfirm = "$prefix/offpaycoupon.payconfirm"
        }

        /**
         * The partner group repeats action words found elsewhere, such as openaccountlist and
         * noaccountaddnew. Its "partner" section keeps them apart, giving
         * "Mpayapp.pay/partner.openaccountlist".
         */
        object PayPartnerRoutes {
            private const val prefix = space
            const val route = "$prefix/partner"
            const val offPay = "$prefix/partner.offpay"
            const val openAccountList = "$prefix/partner.openaccountlist"
            const val noAccountAddNew = "$prefix/partner.noaccountaddnew"
            const val offPayTermsAgree = "$prefix/partner.offpaytermsagree"
            const val offPayTermsDetail = "$prefix/partner.offpaytermsdetail"
            const val offPayTermsClose = "$prefix/partner.offpaytermsclose"
        }

        /**
         * The constants in this group are in no order, and route is declared partway down. Order
         * does not matter, because each value is built from prefix at compile time and never from
         * route.
         */
        object PayNaverPayRoutes {
            private const val prefix = space
            const val legalRepreAgree = "$prefix/naverpay.legalrepreagree"
            const val moreDraw = "$prefix/naverpay.moredraw"
            const val showDraw = "$prefix/naverpay.showdraw"
            const val completeDraw = "$prefix/naverpay.completedraw"
            const val confirmDraw = "$prefix/naverpay.confirmdraw"
            const val stopDraw = "$prefix/naverpay.stopdraw"
            const val closeDraw = "$prefix/naverpay.closedraw"
            const val stopBonusDraw = "$prefix/naverpay.stopbonusdraw"
            const val bonusDraw = "$prefix/naverpay.bonusdraw"
            const val cardTermsDetail = "$prefix/naverpay.cardtermsdetail"
            const val cardTermsAgree = "$prefix/naverpay.cardtermsagree"
            const val clearSignPad = "$prefix/naverpay.clearsignpad"
            const val addCardSign = "$prefix/naverpay.addcardsign"
            const val signTermsDetail = "$prefix/naverpay.signtermsdetail"
            const val partnerCard = "$prefix/naverpay.partnercard"
            const val advertisingCard = "$prefix/naverpay.advertisingcard"
            const val currentLocation = "$prefix/naverpay.currentlocation"
            const val showBrand = "$prefix/naverpay.showbrand"
            const val selectStore = "$prefix/naverpay.selectstore"
            const val showMap = "$prefix/naverpay.showmap"
            const val goRandomP = "$prefix/naverpay.gorandomp"
            const val currentDraw = "$prefix/naverpay.currentdraw"
            const val currentStamp = "$prefix/naverpay.currentstamp"
            const val showHistory = "$prefix/naverpay.showhistory"
            const val selectHistory = "$prefix/naverpay.selecthistory"
            const val findNearbyStores = "$prefix/naverpay.findnearbystores"
            const val showOrderHistory = "$prefix/naverpay.showorderhistory"

            /**
             * route here is the group's section text alone, after "Mpayapp.pay/". Every action in
             * this group appends a dot and a word to that same text, for example renewCode giving
             * the section followed by ".renewcode".
             */
            const val route = "$prefix/naverpay"
            const val completeShowAd = "$prefix/naverpay.completeshowad"
            const val renewCode = "$prefix/naverpay.renewcode"

            const val completeCloseAd = "$prefix/naverpay.completeclosead"
            const val enlargeQrCode = "$prefix/naverpay.enlargeqrcode"
            const val getPermission = "$prefix/naverpay.getpermission"
            const val openHelp = "$prefix/naverpay.openhelp"
            const val showHelp = "$prefix/naverpay.showhelp"
            const val closeHelp = "$prefix/naverpay.closehelp"
            const val showMyInfo = "$prefix/naverpay.showmyinfo"

            /**
             * The help and "mv" constants alternate in the listing, but each is independent.
             * helpFaq and mvAd resolve to the section followed by ".helpfaq" and ".mvad".
             */
            const val helpFindStore = "$prefix/naverpay.helpfindstore"
            const val mvPayComplete = "$prefix/naverpay.mvpaycomplete"
            const val helpStoreStaff = "$prefix/naverpay.helpstorestaff"
            const val mvDrawComplete = "$prefix/naverpay.mvdrawcomplete"
            const val helpFaq = "$prefix/naverpay.helpfaq"
            const val mvMoreDrawComplete = "$prefix/naverpay.mvmoredrawcomplete"
            const val helpSkipPw = "$prefix/naverpay.helpskippw"
            const val mvAd = "$prefix/naverpay.mvad"

            const val tapToCardList = "$prefix/naverpay.taptocardlist"

            const val showNearbyStore = "$prefix/naverpay.shownearbystore"
            const val selectCard = "$prefix/naverpay.selectcard"

            const val addNewCard = "$prefix/naverpay.addnewcard"
            const val manageCard = "$prefix/naverpay.managecard"
            const val closeCardList = "$prefix/naverpay.closecardlist"
            const val swipeToLastCard = "$prefix/naverpay.swipetolastcard"
            const val exitEnlargedView = "$prefix/naverpay.exitenlargedview"

            const val renewCodeExpired = "$prefix/naverpay.renewcodeexpired"

            const val mvPay = "$prefix/naverpay.mvpay"
            const val openAccountList = "$prefix/naverpay.openaccountlist"
            const val noAccountAddNew = "$prefix/naverpay.noaccountaddnew"

            const val completeCampaign = "$prefix/naverpay.completecampaign"
            const val completeConfirm = "$prefix/naverpay.completeconfirm"
            const val completeClose = "$prefix/naverpay.completeclose"
            const val completeDetail = "$prefix/naverpay.completedetail"
            const val completeShowDraw = "$prefix/naverpay.completeshowdraw"
        }

        /**
         * This group's action words largely overlap with the one above, and its section text is
         * different. Equal Kotlin names, such as showDraw here and in PayNaverPayRoutes, therefore
         * hold different strings, and code must pick the right group.
         */
        object PaySamsungPayRoutes {
            private const val prefix = space
            const val showDraw = "$prefix/samsungpay.showdraw"
            const val completeDraw = "$prefix/samsungpay.completedraw"
            const val confirmDraw = "$prefix/samsungpay.confirmdraw"
            const val bonusDraw = "$prefix/samsungpay.bonusdraw"
            const val openHelp = "$prefix/samsungpay.openhelp"
            const val closeHelp = "$prefix/samsungpay.closehelp"
            const val helpFindStore = "$prefix/samsungpay.helpfindstore"
            const val helpSkipPw = "$prefix/samsungpay.helpskippw"
            const val helpFaq = "$prefix/samsungpay.helpfaq"
            const val helpHowToPay = "$prefix/samsungpay.helphowtopay"
            const val goRandomP = "$prefix/samsungpay.gorandomp"
            const val currentDraw = "$prefix/samsungpay.currentdraw"
            const val currentStamp = "$prefix/samsungpay.currentstamp"
            const val findNearbyStores = "$prefix/samsungpay.findnearbystores"
            const val showOrderHistory = "$prefix/samsungpay.showorderhistory"
            const val showHistory = "$prefix/samsungpay.showhistory"
            const val selectHistory = "$prefix/samsungpay.selecthistory"
            /**
             * The pay-area actions form a small flow: show, confirm, close, then either cancel or
             * confirm the close. They become words such as "showpayarea" and "confirmclosepayarea"
             * appended to this group's section.
             */
            const val showPayArea = "$prefix/samsungpay.showpayarea"
            const val confirmPayArea = "$prefix/samsungpay.confirmpayarea"
            const val closePayArea = "$prefix/samsungpay.closepayarea"
            const val cancelClosePayArea = "$prefix/samsungpay.cancelclosepayarea"
            const val confirmClosePayArea = "$prefix/samsungpay.confirmclosepayarea"
            const val completeShowAd = "$prefix/samsungpay.completeshowad"
            const val completeCloseAd = "$prefix/samsungpay.completeclosead"
            const val getPermission = "$prefix/samsungpay.getpermission"
            const val showHelp = "$prefix/samsungpay.showhelp"
            const val showMyInfo = "$prefix/samsungpay.showmyinfo"
            const val route = "$prefix/samsungpay"
            const val mvPayComplete = "$prefix/samsungpay.mvpaycomplete"
            const val enlargeQrCode = "$prefix/samsungpay.enlargeqrcode"
            const val mvDrawComplete = "$prefix/samsungpay.mvdrawcomplete"
            const val exitEnlargedView = "$prefix/samsungpay.exitenlargedview"
            const val mvMoreDrawComplete = "$prefix/samsungpay.mvmoredrawcomplete"
            const val tapToCardList = "$prefix/samsungpay.taptocardlist"
            const val mvAd = "$prefix/samsungpay.mvad"
            const val selectCard = "$prefix/samsungpay.selectcard"
            const val showNearbyStore = "$prefix/samsungpay.shownearbystore"
            const val addNewCard = "$prefix/samsungpay.addnewcard"
            const val selectEvent = "$prefix/samsungpay.selectevent"
            const val manageCard = "$prefix/samsungpay.managecard"
            const val showAllEvent = "$prefix/samsungpay.showallevent"
            const val closeCardList = "$prefix/samsungpay.closecardlist"
            const val swipeToLastCard = "$prefix/samsungpay.swipetolastcard"
            const val partnerCard = "$prefix/samsungpay.partnercard"
            const val advertisingCard = "$prefix/samsungpay.advertisingcard"
            const val renewCodeExpired = "$prefix/samsungpay.renewcodeexpired"
            const val renewCodeError = "$.renewcodeerror"
            const val mvPay = "$prefix/samsungpay.mvpay"
            const val completeCampaign = "$prefix/samsungpay.completecampaign"
            const val completeClose = "$prefix/samsungpay.completeclose"
            const val completeDetail = "$prefix/samsungpay.completedetail"
            const val completeConfirmCheck = "$prefix/samsungpay.completecomfirm"
            const val completeConfirm = "$prefix/samsungpay.completeconfirm"
            const val completeShowDraw = "$prefix/samsungpay.completeshowdraw"
            const val completeBannerAd = "$prefix/samsungpay.completebannerad"
            const val moreDraw = "$prefix/samsungpay.moredraw"
            const val stopDraw = "$prefix/samsungpay.stopdraw"
            const val closeDraw = "$prefix/samsungpay.closedraw"
            const val stopBonusDraw = "$prefix/samsungpay.stopbonusdraw"
        }

        /**
         * The point group has a single action. thisMonth resolves to
         * "Mpayapp.pay/point.thismonth", and the pfms group further down has the same action word
         * under its own section.
         */
        object PayPointRoutes {
            private const val prefix = space
            const val route = "$prefix/point"
            const val thisMonth = "$prefix/point.thismonth"
        }

        /**
         * The exchange group mixes fixed constants with two builders for codes that carry a
         * continent or country code chosen at run time.
         */
        object PayExchangeRoutes {
            private const val prefix = space
            const val route = "$prefix/exchange"
            const val rate = "$prefix/exchange.rate"
            const val closeRateCalculator = "$prefix/exchange.closeratecalculator"
            const val rateGlobeField = "$prefix/exchange.rateglobefield"
            const val rateCountry = "$prefix/exchange.ratecountry"
            const val rateKoreaField = "$prefix/exchange.ratekoreafield"
            const val paymentBtn = "$prefix/exchange.paymentbtn"
            const val closeCountryList = "$prefix/exchange.closecountrylist"

            /**
             * Kotlin's String.lowercase() uses the invariant locale, so the output does not vary
             * with device language. selectContinentRoute("AS") gives
             * "Mpayapp.pay/exchange.selectcontinentas". The code is glued on with no separator,
             * and an empty argument yields "Mpayapp.pay/exchange.selectcontinent".
             */
            fun selectContinentRoute(continentCode: String): String {
                return "$prefix/exchange.selectcontinent${continentCode.lowercase()}"
            }

            /**
             * selectCountryRoute("KR") gives "Mpayapp.pay/exchange.selectcountrykr". Because
             * nothing separates the two parts, the country code can be read back only by removing
             * the fixed word "selectcountry". Mixed-case input such as "Kr" gives the same result
             * as "KR".
             */
            fun selectCountryRoute(countryCode: String): String {
                return "$prefix/exchange.selectcountry${countryCode.lowercase()}"
            }
        }

        object PayPfmsRoutes {
            private const val prefix = space
            const val route = "$prefix/pfms"
            const val thisMonth = "$prefix/pfms.thismonth"
        }

        /**
         * This group holds the largest mix of draw, ad, help, terms and code-enlargement actions.
         * Each is still a fixed word after "Mpayapp.pay/overseascpm.", and only the two functions
         * at the end take input.
         */
        object PayOverseasCpmRoutes {
            private const val prefix = space
            const val moreDraw = "$prefix/overseascpm.moredraw"
            const val stopDraw = "$prefix/overseascpm.stopdraw"
            const val showDraw = "$prefix/overseascpm.showdraw"
            const val completeDraw = "$prefix/overseascpm.completedraw"
            const val confirmDraw = "$prefix/overseascpm.confirmdraw"
            const val closeDraw = "$prefix/overseascpm.closedraw"
            const val stopBonusDraw = "$prefix/overseascpm.stopbonusdraw"
            const val bonusDraw = "$prefix/overseascpm.bonusdraw"
            const val completeConfirm = "$prefix/overseascpm.completeconfirm"
            const val kyc = "$prefix/overseascpm.kyc"
            const val openCountryListUnknown = "$prefix/overseascpm.opencountrylistunknown"
            const val closeCountryList = "$prefix/overseascpm.closecountrylist"
            const val openCountryList = "$prefix/overseascpm.opencountrylist"
            const val completeShowAd = "$prefix/overseascpm.completeshowad"
            const val completeCloseAd = "$prefix/overseascpm.completeclosead"

            /**
             * The actions from showBrand to mvAd use the same section text as those above. The
             * blank line only groups them, and their values are built the same way.
             */
            const val showBrand = "$prefix/overseascpm.showbrand"
            const val selectCategory = "$prefix/overseascpm.selectcategory"
            const val moreList = "$prefix/overseascpm.morelist"
            const val goRandomP = "$prefix/overseascpm.gorandomp"
            const val currentDraw = "$prefix/overseascpm.currentdraw"
            const val currentStamp = "$prefix/overseascpm.currentstamp"
            const val showHistory = "$prefix/overseascpm.showhistory"
            const val selectHistory = "$prefix/overseascpm.selecthistory"
            const val mvPayComplete = "$prefix/overseascpm.mvpaycomplete"
            const val mvDrawComplete = "$prefix/overseascpm.mvdrawcomplete"
            const val mvMoreDrawComplete = "$prefix/overseascpm.mvmoredrawcomplete"
            const val mvAd = "$prefix/overseascpm.mvad"

            const val route = "$prefix/overseascpm"
            const val showNearbyStore = "$prefix/overseascpm.shownearbystore"
            const val tapToCardList = "$prefix/overseascpm.taptocardlist"
            const val selectEvent = "$prefix/overseascpm.selectevent"
            const val renewCode = "$prefix/overseascpm.renewcode"
            const val showAllEvent = "$prefix/overseascpm.showallevent"
            const val openHelp = "$prefix/overseascpm.openhelp"
            /**
             * translateOn and translateOff are two separate codes, "translateon" and
             * "translateoff", not one code with a state argument. Callers choose the constant
             * matching the new state.
             */
            const val translateOn = "$prefix/overseascpm.translateon"
            const val closeHelp = "$prefix/overseascpm.closehelp"
            const val translateOff = "$prefix/overseascpm.translateoff"
            const val helpHowToUse = "$prefix/overseascpm.helphowtouse"
            const val alipayTermsDetail = "$prefix/overseascpm.alipaytermsdetail"
            const val helpFindStore = "$prefix/overseascpm.helpfindstore"
            const val alipayTermsAgree = "$prefix/overseascpm.alipaytermsagree"
            const val helpExRate = "$prefix/overseascpm.helpexrate"
            const val unionPayTermsDetail = "$prefix/overseascpm.unionpaytermsdetail"
            const val helpBlock = "$prefix/overseascpm.helpblock"
            const val unionPayTermsAgree = "$prefix/overseascpm.unionpaytermsagree"
            const val helpSkipPw = "$prefix/overseascpm.helpskippw"
            const val glnTermsDetail = "$prefix/overseascpm.glntermsdetail"
            const val helpFaq = "$prefix/overseascpm.helpfaq"
            const val glnTermsAgree = "$prefix/overseascpm.glntermsagree"
            /**
             * The enlarge and exit-enlarge actions come in a general form and in QR-code and
             * barcode forms. exitEnlargedView, exitEnlargeQrCode and exitEnlargeBarcode each
             * resolve to different strings, so the exact variant must be used.
             */
            const val enlargeQrCode = "$prefix/overseascpm.enlargeqrcode"
            const val enlargeBarcode = "$prefix/overseascpm.enlargebarcode"
            const val exitEnlargedView = "$prefix/overseascpm.exitenlargedview"
            const val exitEnlargeQrCode = "$prefix/overseascpm.exitenlargeqrcode"
            const val exitEnlargeBarcode = "$prefix/overseascpm.exitenlargebarcode"
            const val switchCurrency = "$prefix/overseascpm.switchcurrency"
            const val openAccountList = "$prefix/overseascpm.openaccountlist"
            const val renewCodeExpired = "$prefix/overseascpm.renewcodeexpired"
            const val mvPay = "$prefix/overseascpm.mvpay"
            const val noAccountAddNew = "$prefix/overseascpm.noaccountaddnew"
            const val completeCampaign = "$prefix/overseascpm.completecampaign"
            const val completeClose = "$prefix/overseascpm.completeclose"
            const val completeDetail = "$prefix/overseascpm.completedetail"
            const val completeShowDraw = "$prefix/overseascpm.completeshowdraw"

            /**
             * Same building rule as the exchange group's function, but under this group's section.
             * selectContinentRoute("EU") here gives "Mpayapp.pay/overseascpm.selectcontinenteu",
             * so the same input never matches the exchange code.
             */
            fun selectContinentRoute(continentCode: String): String {
                return "$prefix/overseascpm.selectcontinent${continentCode.lowercase()}"
            }

            /**
             * selectCountryRoute("kr") and selectCountryRoute("KR") both return
             * "Mpayapp.pay/overseascpm.selectcountrykr". lowercase() makes the input's case
             * irrelevant, and there is no separator before the code.
             */
            fun selectCountryRoute(countryCode: String): String {
                return "$prefix/overseascpm.selectcountry${countryCode.lowercase()}"
            }
        }

        /**
         * Holds two parallel sets of notice-dialog actions: one with plain action words, and one
         * with the same words followed by "kr".
         */
        object PayNoticeModalRoutes {
            private const val prefix = space
            const val route = "$prefix/noticemodal"
            /**
             * Not a route code: it has no prefix and is only the bare text "kr". The Kr constants
             * below spell "kr" out themselves and never read regionCode, so changing this value
             * leaves them unchanged.
             */
            const val regionCode = "kr"

            /**
             * The "Global" ending exists only in the Kotlin name. The value is
             * "Mpayapp.pay/noticemodal.confirm", with nothing added after the action word.
             */
            const val confirmGlobal = "$prefix/noticemodal.confirm"
            const val neverShowGlobal = "$prefix/noticemodal.nevershow"
            const val neverShow24hGlobal = "$prefix/noticemodal.nevershow24h"
            const val neverShow7dGlobal = "$prefix/noticemodal.nevershow7d"
            const val closeXGlobal = "$prefix/noticemodal.closex"
            const val closeGlobal = "$prefix/noticemodal.close"
            const val showDetailGlobal = "$prefix/noticemodal.showdetail"

            /**
             * The region text is appended to the action word with no separator, giving
             * "Mpayapp.pay/noticemodal.confirmkr". neverShow24hKr likewise becomes
             * "noticemodal.nevershow24hkr".
             */
            const val confirmKr = "$prefix/noticemodal.confirmkr"
            const val neverShowKr = "$prefix/noticemodal.nevershowkr"
            const val neverShow24hKr = "$prefix/noticemodal.nevershow24hkr"
            const val neverShow7dKr = "$prefix/noticemodal.nevershow7dkr"
            const val closeXKr = "$prefix/noticemodal.closexkr"
            const val closeKr = "$prefix/noticemodal.closekr"
            const val showDetailKr = "$prefix/noticemodal.showdetailkr"
        }

        /**
         * Coupon and location actions share the "domcpn" section. cpnList resolves to
         * "Mpayapp.pay/domcpn.cpnlist", and the location actions after the blank line use the same
         * prefix.
         */
        object PayDomCpnRoutes {
            private const val prefix = space
            const val route = "$prefix/domcpn"
            const val cpn = "$prefix/domcpn.cpn"
            const val event = "$prefix/domcpn.event"
            const val cpnList = "$prefix/domcpn.cpnlist"
            const val more = "$prefix/domcpn.more"

            const val cpnStore = "$prefix/domcpn.cpnstore"
            const val locSvc = "$prefix/domcpn.locsvc"
            const val locAcs = "$prefix/domcpn.locacs"
            /**
             * The capital S in locToSView is folded into the lowercase literal. The value is
             * "Mpayapp.pay/domcpn.loctosview", and the agree and close siblings follow the same
             * spelling.
             */
            const val locToSView = "$prefix/domcpn.loctosview"
            const val locToSAgree = "$prefix/domcpn.loctosagree"
            const val locToSClose = "$prefix/domcpn.loctosclose"
        }

        /**
         * Store actions resolve under "Mpayapp.pay/store", for example map becoming
         * "Mpayapp.pay/store.map". The abroad group below reuses fullList under a separate
         * section, so the two fullList values differ.
         */
        object PayStoreRoutes {
            private const val prefix = space
            const val route = "$prefix/store"
            const val point = "$prefix/store.point"
            const val fullList = "$prefix/store.fulllist"
            const val nearList = "$prefix/store.nearlist"
            const val map = "$prefix/store.map"
        }

        object PayStoreAbroadRoutes {
            private const val prefix = space
            const val route = "$prefix/storeabroad"
            const val national = "$prefix/storeabroad.national"
            const val fullList = "$prefix/storeabroad.fulllist"
            const val category = "$prefix/storeabroad.category"
        }

        /**
         * The place-coupon group reuses action words seen in other coupon groups, such as
         * listItem, tapToCardList and detail. Its own section keeps them distinct, for example
         * "Mpayapp.pay/placecoupon.redeem".
         */
        object PayPlaceCouponRoutes {
            private const val prefix = space
            const val route = "$prefix/placecoupon"
            const val listItem = "$prefix/placecoupon.listitem"
            const val redeem = "$prefix/placecoupon.redeem"
            const val tapToCardList = "$prefix/placecoupon.taptocardlist"
            const val detail = "$prefix/placecoupon.detail"
        }

        /**
         * This group and PayGlbEventRoutes declare the same three actions. Only the section text,
         * "domevent" or "glbevent", tells their codes apart.
         */
        object PayDomEventRoutes {
            private const val prefix = space
            const val route = "$prefix/domevent"
            const val selectEvent = "$prefix/domevent.selectevent"
            const val showAllEvent = "$prefix/domevent.showallevent"
            const val showNearbyStore = "$prefix/domevent.shownearbystore"
        }

        object PayGlbEventRoutes {
            private const val prefix = space
            const val route = "$prefix/glbevent"
            const val selectEvent = "$prefix/glbevent.selectevent"
            const val showAllEvent = "$prefix/glbevent.showallevent"
            const val showNearbyStore = "$prefix/glbevent.shownearbystore"
        }

        object PayGlbCpnRoutes {
            private const val prefix = space
            const val route = "$prefix/glbcpn"
            const val cpn = "$prefix/glbcpn.cpn"
            const val event = "$prefix/glbcpn.event"
            /**
             * The literal ends in "cpndtl", which is not the lowercased Kotlin name. Values here
             * cannot be regenerated from constant names, and matching must use the strings
             * themselves.
             */
            const val cpnDetail = "$prefix/glbcpn.cpndtl"
            const val more = "$prefix/glbcpn.more"
        }

        /**
         * The search group carries its own delete flow. Its action words start with "pay", as in
         * "Mpayapp.pay/search.paydeleteconfirm", which keeps them apart from PayPayRoutes'
         * "pay.deleteconfirm" even before the section is compared.
         */
        object PaySearchRoutes {
            private const val prefix = space
            const val route = "$prefix/search"
            const val more = "$prefix/search.more"
            const val image = "$prefix/search.image"
            const val detail = "$prefix/search.detail"
            const val payDelete = "$prefix/search.paydelete"
            const val payDeleteCancel = "$prefix/search.paydeletecancel"
            const val payDeleteConfirm = "$prefix/search.paydeleteconfirm"
            const val payDeleteDeny = "$prefix/search.paydeletedeny"
            /**
             * The keyword, filter and condition delete actions each add a fixed word. None carries
             * the keyword text itself, so "Mpayapp.pay/search.keyword" is the same code for every
             * search.
             */
            const val keyword = "$prefix/search.keyword"
            const val filterDelete = "$prefix/search.filterdelete"
            const val keywordDelete = "$prefix/search.keyworddelete"
            const val conditionDelete = "$prefix/search.conditiondelete"
        }

        /**
         * The single confirm action resolves to "Mpayapp.pay/searchcondition.confirm". That text
         * differs from any code in PaySearchRoutes because the section word is longer.
         */
        object PaySearchConditionRoutes {
            private const val prefix = space
            const val route = "$prefix/searchcondition"
            const val confirm = "$prefix/searchcondition.confirm"
        }

        /**
         * unsupportedCodeConfirm resolves to "Mpayapp.pay/mpm.unsupportedcodeconfirm". Like the
         * other actions here, it is a fixed word with no run-time part.
         */
        object PayMpmRoutes {
            private const val prefix = space
            const val route = "$prefix/mpm"
            const val open = "$prefix/mpm.open"
            const val close = "$prefix/mpm.close"
            const val answerCard = "$prefix/mpm.answercard"
            const val unsupportedCodeConfirm = "$prefix/mpm.unsupportedcodeconfirm"
        }
    }


    /**
     * Builds the same two-level shape as PayRoutes under the area text "Mpayapp.dutch". space
     * exists for the same reason: a bare route inside a nested group would mean that group's own
     * route.
     */
    object DutchRoutes {
        const val route = "$appPrefix.dutch"
        const val space = route

        /**
         * common.keypad here is "Mpayapp.dutch/common.keypad". AllowanceRoutes has a group with
         * the same section and actions, and only the area part separates the two values.
         */
        object DutchCommonRoutes {
            private const val prefix = space
            const val route = "$prefix/common"
            const val keypad = "$prefix/common.keypad"
            const val error = "$prefix/common.error"
        }

        object DutchHeaderRoutes {
            private const val prefix = space
            const val route = "$prefix/header"
            const val back = "$prefix/header.back"
            const val close = "$prefix/header.close"
        }

        /**
         * The amount group's pfms and pfmsError are two codes, "amount.pfms" and
         * "amount.pfmserror", under the area prefix. Error reporting uses the longer word, not an
         * error flag.
         */
        object DutchAmountRoutes {
            private const val prefix = space
            const val route = "$prefix/amount"
            const val pfms = "$prefix/amount.pfms"
            const val confirm = "$prefix/amount.confirm"
            const val pfmsError = "$prefix/amount.pfmserror"
        }

        /**
         * The amount-change section is a separate word, "amountchange". Its close and confirm
         * codes never equal the amount group's codes, although both groups share the amount idea.
         */
        object DutchAmountChangeRoutes {
            private const val prefix = space
            const val route = "$prefix/amountchange"
            const val close = "$prefix/amountchange.close"
            const val confirm = "$prefix/amountchange.confirm"
        }

        object DutchMessageRoutes {
            private const val prefix = space
            const val route = "$prefix/message"
            const val card = "$prefix/message.card"
            const val edit = "$prefix/message.edit"
            const val confirm = "$prefix/message.confirm"
            const val editConfirm = "$prefix/message.editconfirm"
        }

        /**
         * The split section lists input, delete, confirm and editConfirm. editConfirm becomes
         * "Mpayapp.dutch/split.editconfirm", apart from confirm by the joined word "edit".
         */
        object DutchSplitRoutes {
            private const val prefix = space
            const val route = "$prefix/split"

            const val input = "$prefix/split.input"
            const val delete = "$prefix/split.delete"
            const val confirm = "$prefix/split.confirm"
            const val editConfirm = "$prefix/split.editconfirm"
        }

        /**
         * The complete-step actions resolve under "Mpayapp.dutch/complete". Allowance has a
         * matching group whose values start with "Mpayapp.allowance" instead.
         */
        object DutchCompleteRoutes {
            private const val prefix = space
            const val route = "$prefix/complete"

            const val error = "$prefix/complete.error"
            const val ntalk = "$prefix/complete.ntalk"
            const val share = "$prefix/complete.share"
            const val end = "$prefix/complete.end"
        }

        object DutchEndRoutes {
            private const val prefix = space
            const val route = "$prefix/end"
            const val close = "$prefix/end.close"
            const val confirm = "$prefix/end.confirm"
        }
    }


    /**
     * Repeats the Dutch groups for common, header, amount, message, complete and end under the
     * area text "Mpayapp.allowance". There are no amount-change or split groups here.
     */
    object AllowanceRoutes {
        const val route = "$appPrefix.allowance"
        const val space = route

        object AllowanceCommonRoutes {
            private const val prefix = space
            const val route = "$prefix/common"
            const val keypad = "$prefix/common.keypad"
            const val error = "$prefix/common.error"
        }

        object AllowanceHeaderRoutes {
            private const val prefix = space
            const val route = "$prefix/header"
            const val back = "$prefix/header.back"
            const val close = "$prefix/header.close"
        }

        /**
         * pfmsError here is "Mpayapp.allowance/amount.pfmserror". It has the same tail as the
         * Dutch constant of the same name, so the Kotlin name alone does not tell which area a
         * code belongs to.
         */
        object AllowanceAmountRoutes {
            private const val prefix = space
            const val route = "$prefix/amount"
            const val pfms = "$prefix/amount.pfms"
            const val confirm = "$prefix/amount.confirm"
            const val pfmsError = "$prefix/amount.pfmserror"
        }

        object AllowanceMessageRoutes {
            private const val prefix = space
            const val route = "$prefix/message"
            const val card = "$prefix/message.card"
            const val edit = "$prefix/message.edit"
            const val confirm = "$prefix/message.confirm"
            const val editConfirm = "$prefix/message.editconfirm"
        }

        object AllowanceCompleteRoutes {
            private const val prefix = space
            const val route = "$prefix/complete"

            const val error = "$prefix/complete.error"
            const val ntalk = "$prefix/complete.ntalk"
            const val share = "$prefix/complete.share"
            const val end = "$prefix/complete.end"
        }

        object AllowanceEndRoutes {
            private const val prefix = space
            const val route = "$prefix/end"
            const val close = "$prefix/end.close"
            const val confirm = "$prefix/end.confirm"
        }
    }

    /**
     * Holds one group. The camera close action is "Mpayapp.wallet/cam.close", built the same way
     * as every other section.
     */
    object WalletRoutes {
        const val route = "$appPrefix.wallet"
        const val space = route

        object WalletCamRoutes {
            private const val prefix = space
            const val route = "$prefix/cam"
            const val close = "$prefix/cam.close"
        }
    }


    /**
     * The widget area names codes by widget and size, for example "Mpayapp.widget/coupon.medium".
     * A size is a fixed action word, not an argument.
     */
    object WidgetRoutes {
        const val route = "$appPrefix.widget"
        const val space = route

        /**
         * The section text here matches section words used in PayRoutes and FlexWindowRoutes. Only
         * the area part, "Mpayapp.widget", keeps these full codes apart from theirs.
         */
        object SamsungCalvoRiaRoutes {
            private const val prefix = space
            const val route = "$prefix/samsungpay"
            const val small = "$prefix/samsungpay.small"
            const val medium = "$prefix/samsungpay.medium"
        }

        /**
         * The wallet widget has only a small size, so there is no medium constant to use for it.
         */
        object WalletWidgetRoutes {
            private const val prefix = space
            const val route = "$prefix/wallet"
            const val small = "$prefix/wallet.small"
        }

        object OffpayWidgetRoutes {
            private const val prefix = space
            const val route = "$prefix/offpay"
            const val small = "$prefix/offpay.small"
            const val medium = "$prefix/offpay.medium"
        }

        object MembershipWidgetRoutes {
            private const val prefix = space
            const val route = "$prefix/membership"
            const val small = "$prefix/membership.small"
            const val medium = "$prefix/membership.medium"
        }

        object CouponWidgetRoutes {
            private const val prefix = space
            const val route = "$prefix/coupon"
            const val small = "$prefix/coupon.small"
            const val medium = "$prefix/coupon.medium"
        }
    }

    object FlexWindowRoutes {
        const val route = "$appPrefix.flexwindow"
        const val space = route

        /**
         * The main section offers one action per payment view, each a fixed word after
         * "Mpayapp.flexwindow/main.".
         */
        object FlexWindowMainRoutes {
            private const val prefix = space
            const val route = "$prefix/main"
            const val naverPay = "$prefix/main.naverpay"
            const val samsungPay = "$prefix/main.samsungpay"
        }

        object SamsungPayFlexRoutes {
            private const val prefix = space
            const val route = "$prefix/samsungpay"

            const val back = "$prefix/samsungpay.back"
            const val tapToCardList = "$prefix/samsungpay.taptocardlist"
            const val openPasscode = "$prefix/samsungpay.openpasscode"
            const val renewCode = "$prefix/samsungpay.renewcode"
            const val closePasscode = "$prefix/samsungpay.closepasscode"

            /**
             * From here the section text is this object's section word with "cardlist" appended,
             * not the section in route. route is therefore not a leading part of these values, and
             * splitting at the first dot yields that longer section word.
             */
            const val cardListBack = "$prefix/samsungpaycardlist.back"
            const val cardListFlicking = "$prefix/samsungpaycardlist.flicking"
            const val cardListSelectCard = "$prefix/samsungpaycardlist.selectcard"
            const val cardListNoAccountAddNew = "$prefix/samsungpaycardlist.noaccountaddnew"
            const val cardListOpenAccountList = "$prefix/samsungpaycardlist.openaccountlist"
            const val cardListCloseAccountList = "$prefix/samsungpaycardlist.closeaccountlist"
            const val cardListSelectAccount = "$prefix/samsungpaycardlist.selectaccount"
            const val cardListAddNewCard = "$prefix/samsungpaycardlist.addnewcard"
            const val cardListManageCard = "$prefix/samsungpaycardlist.managecard"

            /**
             * The complete, draw and skip-password actions go back to the plain section used by
             * route. They sit beside the card-list constants but follow the ordinary
             * "section.action" form.
             */
            const val completeConfirm = "$prefix/samsungpay.completeconfirm"
            const val completeCampaign = "$prefix/samsungpay.completecampaign"

            const val stopDraw = "$prefix/samsungpay.stopdraw"
            const val moreDraw = "$prefix/samsungpay.moredraw"
            const val completeDraw = "$prefix/samsungpay.completedraw"
            const val showDraw = "$prefix/samsungpay.showdraw"

            const val skipPwSetDone = "$prefix/samsungpay.skippwsetdone"
            const val skipPwCheckOff = "$prefix/samsungpay.skippwcheckoff"
            const val skipPwCheckOn = "$prefix/samsungpay.skippwcheckon"
        }

        /**
         * Declares the same action list as SamsungPayFlexRoutes under a different section word.
         * The card-list constants likewise switch to that word with "cardlist" appended.
         */
        object NaverPayFlexRoutes {
            private const val prefix = space
            const val route = "$prefix/naverpay"

            const val back = "$prefix/naverpay.back"
            const val tapToCardList = "$prefix/naverpay.taptocardlist"
            const val openPasscode = "$prefix/naverpay.openpasscode"
            const val renewCode = "$prefix/naverpay.renewcode"
            const val closePasscode = "$prefix/naverpay.closepasscode"

            const val cardListBack = "$prefix/naverpaycardlist.back"
            const val cardListFlicking = "$prefix/naverpaycardlist.flicking"
            const val cardListSelectCard = "$prefix/naverpaycardlist.selectcard"
            const val cardListNoAccountAddNew = "$prefix/naverpaycardlist.noaccountaddnew"
            const val cardListOpenAccountList = "$prefix/naverpaycardlist.openaccountlist"
            const val cardListCloseAccountList = "$prefix/naverpaycardlist.closeaccountlist"
            const val cardListSelectAccount = "$prefix/naverpaycardlist.selectaccount"
            const val cardListAddNewCard = "$prefix/naverpaycardlist.addnewcard"
            const val cardListManageCard = "$prefix/naverpaycardlist.managecard"

            const val completeConfirm = "$prefix/naverpay.completeconfirm"
            const val completeCampaign = "$prefix/naverpay.completecampaign"

            const val stopDraw = "$prefix/naverpay.stopdraw"
            const val moreDraw = "$prefix/naverpay.moredraw"
            const val completeDraw = "$prefix/naverpay.completedraw"
            const val showDraw = "$prefix/naverpay.showdraw"

            const val skipPwSetDone = "$prefix/naverpay.skippwsetdone"
            const val skipPwCheckOff = "$prefix/naverpay.skippwcheckoff"
            const val skipPwCheckOn = "$prefix/naverpay.skippwcheckon"
        }
    }


    /**
     * The common area holds codes shared across screens, such as main tabs, start settings,
     * permissions and the in-app browser, all starting "Mpayapp.common/".
     */
    object CommonRoutes {
        const val route = "$appPrefix.common"
        const val space = route

        /**
         * Its section is "youthmain" under the common area, giving "Mpayapp.common/youthmain".
         * That differs from the top-level YouthMainRoutes area value "Mpayapp.youthmain", although
         * both use the same word.
         */
        object CommonYouthMainRoutes {
            private const val prefix = space
            const val route = "$prefix/youthmain"
            const val tabBarMyWallet = "$prefix/youthmain.tabbarmywallet"
            const val tabBarPayPet = "$prefix/youthmain.tabbarpaypet"
            const val tabBarPay = "$prefix/youthmain.tabbarpay"
            const val tabBarRemit = "$prefix/youthmain.tabbarremit"
            const val tabBarStock = "$prefix/youthmain.tabbarstock"
        }

        object CommonAlarmRoutes {
            private const val prefix = space
            const val route = "$prefix/alarm"
            const val setting = "$prefix/alarm.setting"
            const val closeAlarmList = "$prefix/alarm.closealarmlist"
            const val manage = "$prefix/alarm.manage"

            /**
             * The alarm list and manage actions after the blank line use the same section.
             * selectAll, for example, is "Mpayapp.common/alarm.selectall".
             */
            const val selectAlarmList = "$prefix/alarm.selectalarmlist"
            const val btn = "$prefix/alarm.btn"
            const val closeManageList = "$prefix/alarm.closemanagelist"
            const val selectAll = "$prefix/alarm.selectall"
            const val selectManageList = "$prefix/alarm.selectmanagelist"
            const val delete = "$prefix/alarm.delete"
        }

        object CommonYouthStartSettingRoutes {
            private const val prefix = space
            const val route = "$prefix/youthstartsetting"
            const val back = "$prefix/youthstartsetting.back"
            const val myWallet = "$prefix/youthstartsetting.mywallet"
            const val payPet = "$prefix/youthstartsetting.paypet"
            const val pay = "$prefix/youthstartsetting.pay"
            const val remit = "$prefix/youthstartsetting.remit"
            const val stock = "$prefix/youthstartsetting.stock"
            const val confirm = "$prefix/youthstartsetting.confirm"
        }

        object CommonMainRoutes {
            private const val prefix = space
            const val route = "$prefix/main"

            // 탭 전환
            const val tabBarFinance = "$prefix/main.tabbarfinance"
            const val tabBarPoint = "$prefix/main.tabbarpoint"
            const val tabBarPay = "$prefix/main.tabbarpay"
            const val tabBarStock = "$prefix/main.tabbarstock"
            const val tabBarLand = "$prefix/main.tabbarland"

            /**
             * The ptr actions cover finance, remit, point and land. The tab-bar set above covers
             * finance, point, pay, stock and land, so the two sets do not pair one to one.
             */
            const val ptrFinance = "$prefix/main.ptrfinance"
            const val ptrRemit = "$prefix/main.ptrremit"
            const val ptrPoint = "$prefix/main.ptrpoint"
            const val ptrLand = "$prefix/main.ptrland"

            // 뒤로가기 버튼 클릭시 앱종료
            const val exitAppOnBackBtn = "$prefix/main.exitapponbackbtn"
        }

        /**
         * This group and CommonStartSettingModalRoutes list the same destination words. The
         * section words "startsetting" and "startsettingmodal" keep, for example, the two pay
         * codes distinct.
         */
        object CommonStartSettingRoutes {
            private const val prefix = space
            const val route = "$prefix/startsetting"
            const val back = "$prefix/startsetting.back"
            const val pay = "$prefix/startsetting.pay"
            const val finance = "$prefix/startsetting.finance"
            const val point = "$prefix/startsetting.point"
            const val stock = "$prefix/startsetting.stock"
            const val land = "$prefix/startsetting.land"
            const val confirm = "$prefix/startsetting.confirm"
        }

        object CommonStartSettingModalRoutes {
            private const val prefix = space
            const val route = "$prefix/startsettingmodal"
            const val finance = "$prefix/startsettingmodal.finance"
            const val point = "$prefix/startsettingmodal.point"
            const val pay = "$prefix/startsettingmodal.pay"
            const val stock = "$prefix/startsettingmodal.stock"
            const val land = "$prefix/startsettingmodal.land"
            const val confirm = "$prefix/startsettingmodal.confirm"
            const val close = "$prefix/startsettingmodal.close"
        }

        /**
         * The walkthrough codes for skip and move are fixed words. A move code does not carry
         * which page was reached.
         */
        object CommonWalkthroughRoutes {
            private const val prefix = space
            const val route = "$prefix/walkthrough"
            const val skip = "$prefix/walkthrough.skip"
            const val move = "$prefix/walkthrough.move"
        }

        /**
         * The permission prompt's three outcomes map to allow, skip and gotoSettings. gotoSettings
         * becomes "Mpayapp.common/phonepermission.gotosettings".
         */
        object CommonPhonePermissionRoutes {
            private const val prefix = space
            const val route = "$prefix/phonepermission"
            const val allow = "$prefix/phonepermission.allow"
            const val skip = "$prefix/phonepermission.skip"
            const val gotoSettings = "$prefix/phonepermission.gotosettings"
        }

        /**
         * The browser controls resolve under "Mpayapp.common/browser". The back, forward, refresh
         * and close codes differ only in the action word.
         */
        object CommonBrowserRoutes {
            private const val prefix = space
            const val route = "$prefix/browser"
            const val back = "$prefix/browser.back"
            const val forward = "$prefix/browser.forward"
            const val refresh = "$prefix/browser.refresh"
            const val close = "$prefix/browser.close"
        }

        object CommonBannerRoutes {
            private const val prefix = space
            const val route = "$prefix/banner"
            const val image = "$prefix/banner.image"
            const val close = "$prefix/banner.close"
        }

        /**
         * The single ptr action here is "Mpayapp.common/nav.ptr". CommonMainRoutes has
         * area-specific ptr words, and this group keeps one general word.
         */
        object CommonNavRoutes {
            private const val prefix = space
            const val route = "$prefix/nav"
            const val ptr = "$prefix/nav.ptr"
        }
    }


    /**
     * The etcs area collects version-screen and passcode-screen codes under "Mpayapp.etcs".
     */
    object EtcsRoutes {
        const val route = "$appPrefix.etcs"
        const val space = route

        object EtcsVersionRoutes {
            private const val prefix = space
            const val route = "$prefix/version"
            const val back = "$prefix/version.back"
            const val update = "$prefix/version.update"
            const val openSource = "$prefix/version.opensource"
            const val terms = "$prefix/version.terms"

            /**
             * dsupportId is "Mpayapp.etcs/version.dsupportid". It is listed apart from the other
             * version actions but is built the same way.
             */
            const val dsupportId = "$prefix/version.dsupportid"
        }
        /**
         * The passcode close, voice and reset codes are "Mpayapp.etcs/passcode.close" and its
         * siblings.
         */
        object EtcsPasscodeRoutes {
            private const val prefix = space
            const val route = "$prefix/passcode"
            const val close = "$prefix/passcode.close"
            const val voice = "$prefix/passcode.voice"
            const val reset = "$prefix/passcode.reset"
        }
    }

    /**
     * The vaccine area splits codes by result screen: loading, danger, safe, warning and
     * warning-solved. Each has its own section word under "Mpayapp.vaccine".
     */
    object VaccineRoutes {
        const val route = "$appPrefix.vaccine"
        const val space = route

        object VaccineLoadingRoutes {
            private const val prefix = space
            const val route = "$prefix/loading"
            const val back = "$prefix/loading.back"
        }

        object VaccineDangerRoutes {
            private const val prefix = space
            const val route = "$prefix/danger"
            const val quit = "$prefix/danger.quit"
        }

        /**
         * Each info action names one check shown on the safe screen. rootInfo, for instance, is
         * "Mpayapp.vaccine/safe.rootinfo", and confirm closes the set.
         */
        object VaccineSafeRoutes {
            private const val prefix = space
            const val route = "$prefix/safe"
            const val phishingInfo = "$prefix/safe.phishinginfo"
            const val remoteControlInfo = "$prefix/safe.remotecontrolinfo"
            const val virusAppInfo = "$prefix/safe.virusappinfo"
            const val rootInfo = "$prefix/safe.rootinfo"
            const val virtualMachineInfo = "$prefix/safe.virtualmachineinfo"
            const val debugInfo = "$prefix/safe.debuginfo"
            const val memoryHackInfo = "$prefix/safe.memoryhackinfo"
            const val appHackInfo = "$prefix/safe.apphackinfo"
            const val confirm = "$prefix/safe.confirm"
        }

        object VaccineWarningRoutes {
            private const val prefix = space
            const val route = "$prefix/warning"
            const val phishingDelete = "$prefix/warning.phishingdelete"
            const val virusAppDelete = "$prefix/warning.virusappdelete"
            const val close = "$prefix/warning.close"
            /**
             * The dismiss choice is part of the action word: closeDismissOn and closeDismissOff
             * are two separate codes. closeCancel is a third,
             * "Mpayapp.vaccine/warning.closecancel".
             */
            const val closeDismissOn = "$prefix/warning.closedismisson"
            const val closeDismissOff = "$prefix/warning.closedismissoff"
            const val closeCancel = "$prefix/warning.closecancel"
        }

        object VaccineWarningSolvedRoutes {
            private const val prefix = space
            const val route = "$prefix/warningsolved"
            const val close = "$prefix/warningsolved.close"
        }
    }

    /**
     * The youthmain area lives at the top level, as "Mpayapp.youthmain". Its header group repeats
     * three of PayHeaderRoutes' action words and has no globe action.
     */
    object YouthMainRoutes {
        const val route = "$appPrefix.youthmain"
        const val space = route

        object YouthMainHeaderRoutes {
            private const val prefix = space
            const val route = "$prefix/header"
            const val npay = "$prefix/header.npay"
            const val alarm = "$prefix/header.alarm"
            const val sitemap = "$prefix/header.sitemap"
        }

        /**
         * The wallet section's error actions are separate words: networkError is
         * "Mpayapp.youthmain/wallet.networkerror", and memberError and artError follow the same
         * pattern.
         */
        object YouthMainWalletRoutes {
            private const val prefix = space
            const val route = "$prefix/wallet"
            const val title = "$prefix/wallet.title"
            const val start = "$prefix/wallet.start"
            const val networkError = "$prefix/wallet.networkerror"
            const val event = "$prefix/wallet.event"
            const val memberError = "$prefix/wallet.membererror"
            const val artList = "$prefix/wallet.artlist"
            const val artError = "$prefix/wallet.arterror"
        }

        /**
         * This section's codes start "Mpayapp.youthmain/branorel.". The allowance and dutch
         * actions here are plain action words inside this area, not references to the
         * AllowanceRoutes or DutchRoutes areas.
         */
        object YouthMainBranoRelRoutes {
            private const val prefix = space
            const val route = "$prefix/branorel"
            const val account = "$prefix/branorel.account"
            const val amount = "$prefix/branorel.amount"
            const val recharge = "$prefix/branorel.recharge"
            const val allowance = "$prefix/branorel.allowance"
            const val dutch = "$prefix/branorel.dutch"
            const val setting = "$prefix/branorel.setting"
            const val makeAccount = "$prefix/branorel.makeaccount"
            const val againAccount = "$prefix/branorel.againaccount"
        }

        object YouthMainRechargeRoutes {
            private const val prefix = space
            const val route = "$prefix/recharge"
            const val close = "$prefix/recharge.close"
            const val moneyCharge = "$prefix/recharge.moneycharge"
            const val storeCharge = "$prefix/recharge.storecharge"
        }

        /**
         * apiRetry and networkRetry are distinct codes for the two retry cases. This asset group,
         * and the family and favorite groups below, repeat the pair under their own section words.
         */
        object YouthMainAssetRoutes {
            private const val prefix = space
            const val route = "$prefix/asset"
            const val title = "$prefix/asset.title"
            const val income = "$prefix/asset.income"
            const val expend = "$prefix/asset.expend"
            const val card = "$prefix/asset.card"
            const val favor = "$prefix/asset.favor"
            const val apiRetry = "$prefix/asset.apiretry"
            const val networkRetry = "$prefix/asset.networkretry"
        }

        object YouthMainFamilyRoutes {
            private const val prefix = space
            const val route = "$prefix/family"
            const val title = "$prefix/family.title"
            const val state = "$prefix/family.state"
            const val start = "$prefix/family.start"
            const val apiRetry = "$prefix/family.apiretry"
            const val networkRetry = "$prefix/family.networkretry"
        }

        object YouthMainFavoriteRoutes {
            private const val prefix = space
            const val route = "$prefix/favorite"
            const val title = "$prefix/favorite.title"
            const val talkTalk = "$prefix/favorite.talktalk"
            const val send = "$prefix/favorite.send"
            const val moreSuggest = "$prefix/favorite.moresuggest"
            const val more = "$prefix/favorite.more"
            const val agree = "$prefix/favorite.agree"
            const val apiRetry = "$prefix/favorite.apiretry"
            const val networkRetry = "$prefix/favorite.networkretry"
        }

        /**
         * The retry codes add the list name in front of the retry kind, as in "receiveapiretry"
         * and "dutchnetworkretry". That gives four variants beyond the plain apiRetry and
         * networkRetry.
         */
        object YouthMainSendRoutes {
            private const val prefix = space
            const val route = "$prefix/send"
            const val title = "$prefix/send.title"
            const val receive = "$prefix/send.receive"
            const val dutchDetail = "$prefix/send.dutchdetail"
            const val apiRetry = "$prefix/send.apiretry"
            const val networkRetry = "$prefix/send.networkretry"
            const val receiveApiRetry = "$prefix/send.receiveapiretry"
            const val dutchApiRetry = "$prefix/send.dutchapiretry"
            const val receiveNetworkRetry = "$prefix/send.receivenetworkretry"
            const val dutchNetworkRetry = "$prefix/send.dutchnetworkretry"
        }

        /**
         * The network and error outcomes each get a retry and a close code, for example
         * "Mpayapp.youthmain/accountbanner.errorclose". Four fixed strings cover those cases.
         */
        object YouthMainAccountBannerRoutes {
            private const val prefix = space
            const val route = "$prefix/accountbanner"
            const val info = "$prefix/accountbanner.info"
            const val getAccount = "$prefix/accountbanner.getaccount"
            const val close = "$prefix/accountbanner.close"
            const val networkRetry = "$prefix/accountbanner.networkretry"
            const val networkClose = "$prefix/accountbanner.networkclose"
            const val errorRetry = "$prefix/accountbanner.errorretry"
            const val errorClose = "$prefix/accountbanner.errorclose"
            const val confirm = "$prefix/accountbanner.confirm"
        }

        object YouthMainDecoRoutes {
            private const val prefix = space
            const val route = "$prefix/deco"
            const val color = "$prefix/deco.color"
            const val gallery = "$prefix/deco.gallery"
            const val template = "$prefix/deco.template"
            const val confirm = "$prefix/deco.confirm"
            const val close = "$prefix/deco.close"
            const val networkClose = "$prefix/deco.networkclose"
            const val networkRetry = "$prefix/deco.networkretry"
            const val apiClose = "$prefix/deco.apiclose"
            const val apiRetry = "$prefix/deco.apiretry"
        }

        /**
         * The amount and account settings are pairs of codes: amountOff and amountOn, accountStop
         * and accountStart. Each code records the chosen state in the action word.
         */
        object YouthMainSettingRoutes {
            private const val prefix = space
            const val route = "$prefix/setting"
            const val amountOff = "$prefix/setting.amountoff"
            const val amountOn = "$prefix/setting.amounton"
            const val card = "$prefix/setting.card"
            const val accountStop = "$prefix/setting.accountstop"
            const val accountStart = "$prefix/setting.accountstart"
            const val deco = "$prefix/setting.deco"
            const val appIconTheme = "$prefix/setting.appicontheme"
            const val close = "$prefix/setting.close"
        }

        /**
         * Its section text is "pointmoneydetail", not the object's name. route is
         * "Mpayapp.youthmain/pointmoneydetail", and the actions append to that word.
         */
        object YouthMainBranoRelDetailRoutes {
            private const val prefix = space
            const val route = "$prefix/pointmoneydetail"
            const val refresh = "$prefix/pointmoneydetail.refresh"
            const val point = "$prefix/pointmoneydetail.point"
            const val money = "$prefix/pointmoneydetail.money"
            const val account = "$prefix/pointmoneydetail.account"
            const val close = "$prefix/pointmoneydetail.close"
        }

        /**
         * The cideco codes are close, theme and confirm under "Mpayapp.youthmain/cideco". They are
         * separate from the deco section above.
         */
        object YouthMainCidecoRoutes {
            private const val prefix = space
            const val route = "$prefix/cideco"
            const val close = "$prefix/cideco.close"
            const val theme = "$prefix/cideco.theme"
            const val confirm = "$prefix/cideco.confirm"
        }
    }

    /**
     * The quick menu has one group. Each entry is a fixed word after "Mpayapp.quickmenu/menu.",
     * such as "Mpayapp.quickmenu/menu.remit".
     */
    object QuickMenuRoutes {
        const val route = "$appPrefix.quickmenu"
        const val space = route

        object QuickMenuMenuRoutes {
            private const val prefix = space
            const val route = "$prefix/menu"
            const val offPay = "$prefix/menu.offpay"
            const val membership = "$prefix/menu.membership"
            const val samsungPay = "$prefix/menu.samsungpay"
            const val order = "$prefix/menu.order"
            const val remit = "$prefix/menu.remit"
        }
    }

    /**
     * The notice area's adulttrans actions resolve to codes such as
     * "Mpayapp.notice/adulttrans.confirm".
     */
    object NoticeRoutes {
        const val route = "$appPrefix.notice"
        const val space = route

        object NoticeAdultTransRoutes {
            private const val prefix = space
            const val route = "$prefix/adulttrans"
            const val blog = "$prefix/adulttrans.blog"
            const val confirm = "$prefix/adulttrans.confirm"
            const val close = "$prefix/adulttrans.close"
        }
    }

    /**
     * A click code that comes whole from outside the app (the server's error exposure info); it is
     * sent as given.
     */
    object Custom {
        /**
         * Returns its argument unchanged. No area prefix is added and no case is changed, unlike
         * the builders above, so of("") yields "" and mixed-case input keeps its case.
         */
        fun of(code: String): String = code
    }
}
