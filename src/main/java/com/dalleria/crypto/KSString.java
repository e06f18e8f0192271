/*
 * Splits a string on a literal separator, using indexOf rather than a regular expression. It keeps
 * empty pieces and returns null for null or empty input. For example, "a,,b" on "," gives
 * ["a","","b"].
 */
package com.dalleria.crypto;

public final class KSString {
    public static String[] split(String src, String regex) {
        if  ( src == null || src.length() == 0 ) return null;
        if  ( regex == null || regex.length() == 0 ) return null;

        int matchCount = 0;

        // First pass counts separator occurrences so the array can be sized at count + 1.
        for ( String remain = src; ; matchCount++ ) {
            int nextMatched;
            if ( (nextMatched = remain.indexOf(regex)) == -1 ) {
                break;
            }

            int next = nextMatched + regex.length();
            remain = remain.substring(next, remain.length());
        }

        String[] result = new String[matchCount + 1];
        for ( int resultSize = result.length, remain = resultSize; remain > 0; remain-- ) {
            int nextMatched;
            if  ( (nextMatched = src.indexOf(regex)) == -1 ) {
                // Once no separator remains, the rest of the string fills the last slot. For
                // example, "a," gives ["a",""].
                result[matchCount] = src; break;
            }

            int begin = nextMatched, next = begin + regex.length();
            result[resultSize - remain] = src.substring(0, begin);
            src = src.substring(next, src.length());
        }

        return result;
    }
}
