/*
 * Holds up to ten integer settings keyed by id 0 through 9, with a bitmask recording which ids
 * have been assigned. set writes a value and marks its bit, merge copies only the marked entries
 * of another instance over this one, and clear resets both. Typed getters return the stored value
 * only when its bit is set, otherwise a fixed fallback or a caller-supplied default.
 */
package app.http2

class Settings2 {
    private val values = IntArray(SETTINGS_COUNT)
    /**
     * Bit (1 shl id) is set once that id has been assigned; for example setting id 5 sets 0x20,
     * which is the bit getMaxFrameSize tests.
     */
    private var presentFlags = 0

    fun clear() {
        presentFlags = 0
        values.fill(0)
    }

    val headerTableSize: Int
        get() = if ((presentFlags and 0x02) != 0) values[HEADER_TABLE_SIZE] else -1

    /**
     * Returns the raw slot without checking its flag, so an unassigned id reads 0 after
     * construction or clear.
     */
    fun get(id: Int): Int = values[id]

    val maxConcurrentStreams: Int
        get() = if ((presentFlags and 0x10) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int = if ((presentFlags and 0x20) != 0) values[MAX_FRAME_SIZE] else defaultValue

    fun getMaxHeaderListSize(defaultValue: Int): Int = if ((presentFlags and 0x40) != 0) values[MAX_HEADER_LIST_SIZE] else defaultValue

    fun getEnablePush(defaultValue: Boolean): Boolean = if ((presentFlags and 0x04) != 0) values[ENABLE_PUSH] == 1 else defaultValue

    val initialWindowSize: Int
        get() = if ((presentFlags and 0x80) != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

    fun isSet(id: Int): Boolean = (presentFlags and (1 shl id)) != 0

    fun merge(other: Settings2) {
        for (index in 0 until SETTINGS_COUNT) {
            if (other.isSet(index)) {
                set(index, other.get(index))
            }
        }
    }

    /**
     * Sets the setting [id] to [value]. Returns this. */
    operator fun set(
        id: Int,
        value: Int,
    ): Settings2 {
        // Out-of-range ids are ignored without error, leaving both the flags and the values
        // unchanged.
        if (id < 0 || id >= values.size) {
            return this
        }

        presentFlags = presentFlags or (1 shl id)
        values[id] = value

        return this
    }

    val size: Int
        get() = Integer.bitCount(presentFlags)

    companion object {
        /**
         * Peer request for large buffers for the connection.
         */
        const val HEADER_TABLE_SIZE = 1

        /**
         * Peer enable or disable server push.
         */
        const val ENABLE_PUSH = 2

        /**
         * Max number of concurrent streams.
         */
        const val MAX_CONCURRENT_STREAMS = 4

        /**
         * Max Frame size, in bytes.
         */
        const val MAX_FRAME_SIZE = 5

        /**
         * Max size of a header list, in octets.
         */
        const val MAX_HEADER_LIST_SIZE = 6

        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
        const val INITIAL_WINDOW_SIZE = 7

        const val SETTINGS_COUNT = 10
    }
}
