/*
 * Models a check's outcome as one of four states, where only Danger carries data (the threats
 * found) and every state prints a short readable name.
 */
package antivirus.di

sealed class DangerState {
    data class Danger(val mssThreats: List<DangerInfo>) : DangerState() {
        override fun toString(): String {
            return "Danger: $mssThreats"
        }
    }

    object Safe : DangerState() {
        override fun toString(): String {
            return "Safe"
        }
    }

    object Undetermined : DangerState() {
        override fun toString(): String {
            return "Undetermined"
        }
    }

    object Checking : DangerState() {
        override fun toString(): String {
            return "Checking"
        }
    }
}
