/*
 * Groups event trackers into lists keyed by EventTrackerKey, as a MutableMap whose standard
 * members forward to one private backing map. It adds helpers that append trackers under a key,
 * creating the list on first use, read a key without creating an entry, and reset the stored
 * trackers with a new path suffix. The entries, keys and values views come straight from the
 * backing map, so changes made through them change the container.
 */
package com.naver.gfpsdk.internal

class EventTrackerContainer : MutableMap<EventTracker.EventTrackerKey, MutableList<EventTracker>> {
    private val trackers = mutableMapOf<EventTracker.EventTrackerKey, MutableList<EventTracker>>()

    /**
     * Mutates this container in place and returns it, not a copy. Each key's list is replaced by a
     * new list in which progress and non-progress trackers are copies with fired reset to false
     * and postfixPath set to the argument. Other tracker types are kept as the same instances, and
     * no keys are added or removed.
     */
    fun withPostfix(postfix: String): EventTrackerContainer {
        trackers.forEach { (key, eventTrackers) ->
            val resolved = eventTrackers.map {
                when (it) {
                    is ProgressEventTracker -> it.copy(fired = false, postfixPath = postfix)
                    is NonProgressEventTracker -> it.copy(fired = false, postfixPath = postfix)
                    else -> it
                }
            }
            this[key] = resolved.toMutableList()
        }
        return this
    }

    override val entries: MutableSet<MutableMap.MutableEntry<EventTracker.EventTrackerKey, MutableList<EventTracker>>>
        get() = trackers.entries

    override val keys: MutableSet<EventTracker.EventTrackerKey>
        get() = trackers.keys

    override val size: Int
        get() = trackers.size

    override fun remove(key: EventTracker.EventTrackerKey): MutableList<EventTracker>? {
        return trackers.remove(key)
    }

    override val values: MutableCollection<MutableList<EventTracker>>
        get() = trackers.values

    override fun containsKey(key: EventTracker.EventTrackerKey): Boolean {
        return trackers.containsKey(key)
    }

    override fun containsValue(value: MutableList<EventTracker>): Boolean {
        return trackers.containsValue(value)
    }

    override operator fun get(key: EventTracker.EventTrackerKey): MutableList<EventTracker>? = trackers[key]

    override fun isEmpty(): Boolean {
        return trackers.isEmpty()
    }

    override fun put(key: EventTracker.EventTrackerKey, value: MutableList<EventTracker>): MutableList<EventTracker>? =
        trackers.put(key, value)

    override fun putAll(from: Map<out EventTracker.EventTrackerKey, MutableList<EventTracker>>) {
        trackers.putAll(from)
    }

    override fun clear() {
        trackers.clear()
    }

    // Returns a fresh empty list, not stored in the container, when the key is absent.
    fun getOrEmpty(key: EventTracker.EventTrackerKey): List<EventTracker> {
        return this[key] ?: mutableListOf()
    }

    /**
     * getOrPut stores a new list for an absent key, so the returned list is the one held in the
     * container, and later changes to it show up there.
     */
    fun addTracker(key: EventTracker.EventTrackerKey, eventTracker: EventTracker): List<EventTracker> {
        val eventTrackers = getOrPut(key) { mutableListOf() }
        eventTrackers.add(eventTracker)
        return eventTrackers
    }

    /**
     * Appends in the given order after any trackers already under the key. Passing an empty list
     * still creates an empty entry for a new key.
     */
    fun addTrackers(key: EventTracker.EventTrackerKey, eventTrackers: List<EventTracker>): List<EventTracker> {
        val existingTrackers = getOrPut(key) { mutableListOf() }
        existingTrackers.addAll(eventTrackers)
        return existingTrackers
    }
}
