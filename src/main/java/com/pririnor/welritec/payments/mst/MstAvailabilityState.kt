package com.pririnor.welritec.payments.mst

/**
 * Each object overrides toString because a plain object would otherwise print its class name and
 * hash. This way every state has a short, stable name in logs.
 */
sealed class MstAvailabilityState {
    /**
     * MST is ready for use.
     */
    object Ready : MstAvailabilityState() {
        override fun toString(): String {
            return "Ready"
        }
    }

    /**
     * The state is not determined.
     */
    object Undetermined : MstAvailabilityState() {
        override fun toString(): String {
            return "Undetermined"
        }
    }

    /**
     * MST is not supported on this device.
     */
    object NotSupported : MstAvailabilityState() {
        override fun toString(): String {
            return "NotSupported"
        }
    }

    /**
     * MST is not bound.
     */
    object NotBind : MstAvailabilityState() {
        override fun toString(): String {
            return "NotBind"
        }
    }

    /**
     * MST is not ready.
     *
     * @param reason Reason why MST is not ready.
     */
    data class NotReady(
        val reason: Int,
    ) : MstAvailabilityState() {
        /**
         * Prints "NotReady(-356)" rather than the data-class default "NotReady(reason=-356)".
         * Error and Unknown follow the same form.
         */
        override fun toString(): String {
            return "NotReady($reason)"
        }

        companion object Companion {
            /**
             * Reason codes are negative, and UNSPECIFIED_REASON (-1) stands for no specific
             * reason.
             */
            const val REASON_CODE_356: Int = -356

            const val REASON_CODE_357: Int = -357

            const val UNSPECIFIED_REASON: Int = -1
        }
    }

    /**
     * Error occurred while checking MST availability.
     *
     * @param reason Reason why an error occurred.
     */
    data class Error(
        val reason: Int,
    ) : MstAvailabilityState() {
        override fun toString(): String {
            return "Error($reason)"
        }
    }

    /**
     * Unknown state.
     *
     * @param reason Reason code of the state.
     */
    data class Unknown(
        val reason: Int,
    ) : MstAvailabilityState() {
        override fun toString(): String {
            return "Unknown($reason)"
        }
    }

    /**
     * MST is not available because of low power.
     */
    object LowPower : MstAvailabilityState() {
        override fun toString(): String {
            return "LowPower"
        }
    }

    /**
     * MST is not available because the phone is being charged wirelessly.
     */
    object WirelessCharging : MstAvailabilityState() {
        override fun toString(): String {
            return "WirelessCharging"
        }
    }
}
