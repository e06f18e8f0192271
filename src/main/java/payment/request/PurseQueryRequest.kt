package payment.request

/** A page of the purse's monthly use list for one user and card. */
data class PurseQueryRequest(
    val userId: String,
    val cardNo: String,
    val fromDate: String,
    val toDate: String,
    val pageIndex: String,
    val pageSize: String
)
