/*
 * Models an API call result in one of three forms: Success with the converted body, ErrorBody for
 * a non-2xx HTTP reply, or Fail for a thrown exception.
 */
package ai.pelvenia.vision.ccr.internal.network

internal open class ApiTask<T> {
    class Success<T>(val body: T) : ApiTask<T>()
    class ErrorBody<T>(val code: Int, val message: String, val errorBody: String) : ApiTask<T>() {
        /**
         * errorBody 를 입력받은 Type으로 변환
         */
        inline fun <reified E> toErrorEntity(): E? = ErrorBodyConverter.convert(E::class.java, errorBody)
    }

    class Fail<T>(val exception: Exception) : ApiTask<T>()

    val isSuccess: Boolean get() = this is Success<*>
    val isFailure: Boolean get() = !isSuccess

    /**
     * Any result that is not Success, including a bare ApiTask, yields null, so an error reply and
     * a failure look the same here.
     */
    fun getOrNull(): T? =
        if (this.isFailure) {
            null
        } else {
            (this as Success).body
        }
}
