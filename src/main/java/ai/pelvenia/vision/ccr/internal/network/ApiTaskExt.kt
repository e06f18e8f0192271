/*
 * Passes a Success to the next step and carries an error reply or failure through unchanged,
 * retyped to the new result type.
 */
package ai.pelvenia.vision.ccr.internal.network

internal fun <T, R> ApiTask<T>.map(onSuccess: (ApiTask.Success<T>) -> ApiTask<R>): ApiTask<R> =
        when (this) {
            is ApiTask.Success -> {
                onSuccess(this)
            }
            is ApiTask.ErrorBody -> {
                ApiTask.ErrorBody(
                    code = this.code,
                    message = this.message,
                    errorBody = this.errorBody
                )
            }
            is ApiTask.Fail -> {
                ApiTask.Fail(this.exception)
            }
            else -> {
                // Reached only by a plain ApiTask instance, which becomes Fail with an empty
                // exception.
                ApiTask.Fail(Exception())
            }
        }
