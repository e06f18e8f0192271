/*
 * Routes a URL to the first registered listener whose filter matches it. Filters sit in three
 * insertion-ordered lists checked in a fixed order: predicates, then UrlFilter matches on the
 * parsed Uri, then regular expressions. A predicate therefore always outranks a pattern, whatever
 * order they were added in.
 */
package app.webkit

import android.net.Uri
import android.util.Pair
import webcore.UrlFilter
import webloading.UrlPredicate
import webloading.WebLoadingListener
import java.util.LinkedList
import java.util.regex.Pattern

class NidFilterSet {
    private val urlFilters = LinkedList<Pair<UrlFilter, WebLoadingListener>>()

    private val predicateFilters = LinkedList<Pair<UrlPredicate, WebLoadingListener>>()

    private val patternFilters = LinkedList<Pair<String, WebLoadingListener>>()

    fun addUrlFilter(filter: UrlFilter, listener: WebLoadingListener) {
        urlFilters.add(Pair(filter, listener))
    }

    fun addPredicateFilter(predicate: UrlPredicate, listener: WebLoadingListener) {
        predicateFilters.add(Pair(predicate, listener))
    }

    fun addPatternFilter(pattern: String, listener: WebLoadingListener) {
        patternFilters.add(Pair(pattern, listener))
    }

    fun shouldHandle(url: String): Boolean {
        if (predicateFilters.size > 0) {
            for (pair in predicateFilters) {
                if (pair.first.matches(url)) {
                    // The first match decides: its listener's result is returned even when it is
                    // false, and no later filter is tried.
                    return pair.second.handle(url)
                }
            }
        }
        if (urlFilters.size > 0) {
            val uri = Uri.parse(url)
            for (pair in urlFilters) {
                // match returns -1 for no match, and any other value counts as a hit.
                if (pair.first.match(uri) != -1) {
                    return pair.second.handle(url)
                }
            }
        }
        if (patternFilters.size > 0) {
            for (pair in patternFilters) {
                // Pattern.matches compiles the expression on each call and needs the whole URL to
                // match, not just a substring.
                if (Pattern.matches(pair.first, url)) {
                    return pair.second.handle(url)
                }
            }
        }
        // With no filters, or none matching, the URL is reported as not handled.
        return false
    }
}
