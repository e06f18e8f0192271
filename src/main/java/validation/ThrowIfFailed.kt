package validation

import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipApiException
import failure.ApiResponse

/** A response whose code is not the success code becomes MembershipApiException with its code and message. */
fun throwIfFailed(response: ApiResponse<*>) {
    if (!response.isValid()) {
        throw MembershipApiException(response.code, response.message)
    }
}
