/*
 * Lists the scoring feature types with their wire numbers 0 and 1 and converts between numbers and
 * constants. forNumber maps a number to its constant and returns null for any other number.
 * VALUE_MAP and NumberVerifier both rely on forNumber for the protobuf-lite runtime.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

public enum ScoringFeatureType implements Internal.EnumLite {
    /**
     * <code>SCORING_FEATURE_TYPE_UNKNOWN = 0;</code>
     */
    SCORING_FEATURE_TYPE_UNKNOWN(0),
    /**
     * <code>SCORABLE_PROPERTY_RANKING = 1;</code>
     */
    SCORABLE_PROPERTY_RANKING(1),
    ;

    /**
     * <code>SCORING_FEATURE_TYPE_UNKNOWN = 0;</code>
     */
    public static final int SCORING_FEATURE_TYPE_UNKNOWN_VALUE = 0;
    /**
     * <code>SCORABLE_PROPERTY_RANKING = 1;</code>
     */
    public static final int SCORABLE_PROPERTY_RANKING_VALUE = 1;

    /**
     * Delegates to forNumber, so the map and the verifier always agree on which numbers are valid.
     */
    public static final Internal.EnumLiteMap<ScoringFeatureType>
            VALUE_MAP = new Internal.EnumLiteMap<ScoringFeatureType>() {
        @Override
        public ScoringFeatureType findValueByNumber(int number) {
            return ScoringFeatureType.forNumber(number);
        }
    };

    /**
     * Builds a new array on each call, in wire-number order.
     */
    public static ScoringFeatureType[] allValues() {
        return new ScoringFeatureType[]{
                SCORING_FEATURE_TYPE_UNKNOWN,
                SCORABLE_PROPERTY_RANKING,
        };
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ScoringFeatureType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 and 1 are recognized; for example, 2 returns null rather than
     * SCORING_FEATURE_TYPE_UNKNOWN, so callers must check for null.
     */
    public static ScoringFeatureType forNumber(int value) {
        switch (value) {
            case 0:
                return SCORING_FEATURE_TYPE_UNKNOWN;
            case 1:
                return SCORABLE_PROPERTY_RANKING;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ScoringFeatureType>
    internalGetValueMap() {
        return VALUE_MAP;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return NumberVerifier.INSTANCE;
    }

    public static final class NumberVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new NumberVerifier();

        @Override
        public boolean isInRange(int number) {
            // True exactly when forNumber finds a constant: isInRange(1) is true and isInRange(2)
            // is false.
            return ScoringFeatureType.forNumber(number) != null;
        }
    }

    private final int value;

    /**
     * Stores the wire number that getNumber returns.
     */
    ScoringFeatureType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
