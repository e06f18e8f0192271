package app.velsatro.route

/**
 * The pages of the split-bill request flow. description is the route name the nav host registers;
 * ApiError keeps the page it came from, so going back returns there.
 */
sealed class VelsaTroRoute(val description: String) {
    data object None : VelsaTroRoute("VelsaTroNone")
    data object FriendList : VelsaTroRoute("VelsaTroFriendList")
    data object InputAmount : VelsaTroRoute("VelsaTroInputAmount")
    data object SplitAmountLoading : VelsaTroRoute("VelsaTroSplitAmountLoading")
    data object SplitAmount : VelsaTroRoute("VelsaTroSplitAmount")
    data object SelectMessageLoading : VelsaTroRoute("VelsaTroSelectMessageLoading")
    data object SelectMessage : VelsaTroRoute("VelsaTroSelectMessage")
    data object RequestFinishedLoading : VelsaTroRoute("VelsaTroRequestFinishedLoading")
    data object RequestFinished : VelsaTroRoute("VelsaTroRequestFinished")
    data object RequestDeleted : VelsaTroRoute("VelsaTroRequestDeleted")
    data class ApiError(val prevNavRoute: VelsaTroRoute) : VelsaTroRoute("VelsaTroApiError")
    data object ApiErrorWithCloseButton : VelsaTroRoute("VelsaTroApiErrorWithCloseButton")
}
