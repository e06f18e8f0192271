/*
 * Reads ten optional int counters, each a getter paired with a has-method: raw, scored, seconds,
 * scoring and seen counts, plus third through seventh counts. Nothing else is declared beyond
 * MessageLiteOrBuilder.
 */
package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface ScoringStatsOrBuilder extends MessageLiteOrBuilder {
    int getRawCount();

    boolean hasRawCount();

    int getScoredCount();

    boolean hasScoredCount();

    int getSecondsCount();

    int getThirdCount();

    int getScoringCount();

    boolean hasSecondsCount();

    int getSeenCount();

    int getFourthCount();

    boolean hasThirdCount();

    boolean hasScoringCount();

    boolean hasSeenCount();

    boolean hasFourthCount();

    int getFifthCount();

    boolean hasFifthCount();

    boolean hasSixthCount();

    boolean hasSeventhCount();

    int getSixthCount();

    int getSeventhCount();
}
