/*
 * Parses a version string into numbers, a pre-release tag and build metadata, and orders versions.
 * parse strips the metadata, then the pre-release tag, then reads up to four dot-separated
 * numbers. compareTo compares those numbers in order and then falls back to preReleaseWeight.
 */
package com.pririnor.welritec.core.support

import java.util.Locale

data class SemVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val hotfix: Int,
    val preRelease: String,
    val meta: String,
    val numericVersion: String
) : Comparable<SemVersion> {

    companion object {

        fun parse(semVersion: String): SemVersion {
            var targetVersion = semVersion
            var meta = ""
            // Metadata is removed first so that a hyphen inside it is not taken as the pre-release
            // marker: "1.0+a-b" gives meta "a-b" and an empty pre-release.
            val plusIndex = targetVersion.lastIndexOf("+")
            if (plusIndex >= 0) {
                val (majorWithPreRelease, metaWithoutPlus) = targetVersion.splitAt(plusIndex)
                targetVersion = majorWithPreRelease
                meta = metaWithoutPlus
            }

            var preRelease = ""
            val hyphenIndex = targetVersion.lastIndexOf("-")
            if (hyphenIndex >= 0) {
                val (major, preReleaseWithoutHyphen) = targetVersion.splitAt(hyphenIndex)
                targetVersion = major
                preRelease = preReleaseWithoutHyphen
            }

            // Each call takes the text before the next dot, and a missing or non-numeric part
            // becomes 0. So "1.2" yields 1, 2, 0, 0, and anything after a fourth part is dropped.
            val (major, rest1) = targetVersion.parseLeadingNumber()
            val (minor, rest2) = rest1.parseLeadingNumber()
            val (patch, rest3) = rest2.parseLeadingNumber()
            val (hotfix, _) = rest3.parseLeadingNumber()

            // numericVersion 로 필요한 Version 정보만 추출
            val numericVersion = semVersion.replace("+$meta", "")
                .replace("-$preRelease", "")

            return SemVersion(major, minor, patch, hotfix, preRelease, meta, numericVersion)
        }

        private fun String.splitAt(delimiterIndex: Int): Pair<String, String> {
            val major = substring(0, delimiterIndex)
            val rest = substring((delimiterIndex + 1), length)
            return major to rest
        }

        /**
         * Returns the number before the first dot and the text after it; with no dot, the whole
         * string is the number and the rest is empty.
         */
        private fun String.parseLeadingNumber(): Pair<Int, String> {
            val delimiter = this.indexOf(".")
            if (delimiter >= 0) {
                val (number, rest) = this.splitAt(delimiter)
                return (number.toIntOrNull() ?: 0) to rest
            } else {
                val versionPart = this
                return (versionPart.toIntOrNull() ?: 0) to ""
            }
        }

        /**
         * The first of alpha, beta or rc found in the tag sets the base, and the leftover digits
         * are added, so "beta2" gives 2_000_002. A tag with no keyword, including an empty one,
         * gives 9_000_000, so a release sorts after its pre-releases.
         */
        fun preReleaseWeight(preRelease: String): Int {
            val lowerCase = preRelease.lowercase(Locale.getDefault())
            val weights = mapOf(
                "alpha" to 1_000_000,
                "beta" to 2_000_000,
                "rc" to 3_000_000
            )

            val foundEntry = weights.entries.find { (key, _) ->
                lowerCase.contains(key)
            }
            return if (foundEntry == null) 9_000_000 else {
                val (keyword, weight) = foundEntry
                val version = lowerCase.replace(keyword, "").toIntOrNull() ?: 0
                weight + version
            }
        }
    }

    /**
     * Meta and numericVersion do not affect ordering, though data-class equality still compares
     * them.
     */
    override fun compareTo(other: SemVersion): Int {
        // 1. Major 순서 비교
        if (major - other.major != 0) return major - other.major

        // 2. Minor 순서 비교
        if (minor - other.minor != 0) return minor - other.minor

        // 3. Patch 순서 비교
        if (patch - other.patch != 0) return patch - other.patch

        // 4. Hotfix 순서 비교
        if (hotfix - other.hotfix != 0) return hotfix - other.hotfix

        // 5. PreRelease 정보를 Weight 값으로 변환하여 비교
        return preReleaseWeight(preRelease) - preReleaseWeight(other.preRelease)
    }
}
