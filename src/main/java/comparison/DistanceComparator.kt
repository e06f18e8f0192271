package comparison

/** Orders values by their distance, nearest first. */
class DistanceComparator(private val distance: (Int) -> Int) : Comparator<Int> {
    override fun compare(o1: Int, o2: Int): Int = compareValues(distance(o1), distance(o2))
}
