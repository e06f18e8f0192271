package activity.result

import android.content.Context
import android.content.Intent

/**
 * A contract specifying that an activity can be called with an input of type [I] and produce an
 * output of type [O].
 *
 * @param I the type of the input needed to launch the call
 * @param O the type of output produced by this contract
 */
abstract class ActivityContract<I, O> {
    /**
     * Creates the [Intent] to launch for the given [input].
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and result [Intent] to an output of type [O].
     *
     * @param resultCode the returned result code
     * @param intent the returned intent, if any
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching, or null by default.
     */
    open fun getSynchronousResult(context: Context, input: I): ContractResult<O>? = null

    /**
     * The result of a synchronous call for a contract
     */
    class ContractResult<T>(private val value: T) {

        /**
         * Outputs the result of a synchronous contract.
         */
        fun getValue(): T = value
    }
}
