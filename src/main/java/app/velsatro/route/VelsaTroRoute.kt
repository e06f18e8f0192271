package app.velsatro.route

/**
 * The pages of the split-bill request flow. description is the route name the nav host registers;
 * prevNavRoute is the page back leads to (none on the first page and once a request stands), and
 * ApiError keeps the page it came from, so going back returns there.
 */
sealed class VelsaTroRoute(val description: String) {
    open val prevNavRoute: VelsaTroRoute?
        get() = null

    data object None : VelsaTroRoute("VelsaTroNone")
    data object FriendList : VelsaTroRoute("VelsaTroFriendList") {
        override val prevNavRoute: VelsaTroRoute get() = InputAmount
    }
    data object InputAmount : VelsaTroRoute("VelsaTroInputAmount")
    data object SplitAmountLoading : VelsaTroRoute("VelsaTroSplitAmountLoading") {
        override val prevNavRoute: VelsaTroRoute get() = FriendList
    }
    data object SplitAmount : VelsaTroRoute("VelsaTroSplitAmount") {
        override val prevNavRoute: VelsaTroRoute get() = FriendList
    }
    data object SelectMessageLoading : VelsaTroRoute("VelsaTroSelectMessageLoading") {
        override val prevNavRoute: VelsaTroRoute get() = SplitAmount
    }
    data object SelectMessage : VelsaTroRoute("VelsaTroSelectMessage") {
        override val prevNavRoute: VelsaTroRoute get() = SplitAmount
    }
    data object RequestFinishedLoading : VelsaTroRoute("VelsaTroRequestFinishedLoading")
    data object RequestFinished : VelsaTroRoute("VelsaTroRequestFinished")
    data object RequestDeleted : VelsaTroRoute("VelsaTroRequestDeleted")
    data class ApiError(override val prevNavRoute: VelsaTroRoute) : VelsaTroRoute("VelsaTroApiError")
    data object ApiErrorWithCloseButton : VelsaTroRoute("VelsaTroApiErrorWithCloseButton")
}
