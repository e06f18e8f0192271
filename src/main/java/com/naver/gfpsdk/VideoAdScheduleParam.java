/*
 * Serializable set of video ad schedule settings: a schedule id, pre, mid and post policies,
 * duration, notice duration and content start offset, all stored in a Param. A Builder creates a
 * Param, fills it through chained setters, and build wraps it. buildUpon goes the other way and
 * seeds a new Builder from an existing instance. Each SchedulePolicy pairs an enable flag with a
 * mutable flag, and getAdSchedulePolicy reports only the enable flags.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;

public class VideoAdScheduleParam implements Serializable {

    /**
     * Returned by getChannelType for every instance, whatever the Param holds.
     */
    @androidx.annotation.VisibleForTesting
    static final String CHANNEL_TYPE = "aos";

    @androidx.annotation.VisibleForTesting
    static final long DEFAULT_NOTICE_DURATION_SEC = 0;

    private final Param param;

    public VideoAdScheduleParam(@NonNull Param param) {
        this.param = param;
    }


    public Builder buildUpon() {
        // Copies every value into a new Builder with its own Param, so edits through it leave this
        // instance unchanged; policies are copied as they are and keep their mutable flag.
        return new Builder(param.adScheduleId)
                .setDuration(param.duration)
                .setPolicies(param.pre, param.mid, param.post)
                .setContentStartOffset(param.contentStartOffset)
                .setNoticeDurationSec(param.noticeDurationSec);
    }

    public long getAdNoticeDurationSec() {
        return param.noticeDurationSec;
    }

    public String getAdScheduleId() {
        return param.adScheduleId;
    }

    public String getAdSchedulePolicy() {
        // Renders each enable flag as 1 or 0, e.g. pre ON, mid OFF and post ON_ALWAYS give
        // "pre:1,mid:0,post:1"; the mutable flag is not included.
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d",
                param.pre.isEnable ? 1 : 0,
                param.mid.isEnable ? 1 : 0,
                param.post.isEnable ? 1 : 0);
    }

    public String getChannelType() {
        return CHANNEL_TYPE;
    }

    public long getContentStartOffset() {
        return param.contentStartOffset;
    }

    public long getDuration() {
        return param.duration;
    }

    public Param getParam() {
        return param;
    }

    public static final class Builder {

        public Param param;

        public Builder(@NonNull String adScheduleId) {
            param = new Param(adScheduleId);
        }

        public VideoAdScheduleParam build() {
            return new VideoAdScheduleParam(param);
        }

        public Builder setNoticeDurationSec(@androidx.annotation.IntRange(from = 0) long noticeDurationSec) {
            // Negative values become 0, e.g. -5 is stored as 0.
            param.noticeDurationSec = (noticeDurationSec < 0) ? 0 : noticeDurationSec;
            return this;
        }

        public Builder setPolicies(
                @NonNull SchedulePolicy pre,
                @NonNull SchedulePolicy mid,
                @NonNull SchedulePolicy post) {
            param.pre = pre;
            param.mid = mid;
            param.post = post;
            return this;
        }

        public Builder setEnabledPolicies(boolean pre, boolean mid, boolean post) {
            // Mutability is fixed to true here, so only ON or OFF can result, never the ALWAYS
            // variants.
            param.pre = SchedulePolicy.valueOf(pre, true);
            param.mid = SchedulePolicy.valueOf(mid, true);
            param.post = SchedulePolicy.valueOf(post, true);
            return this;
        }

        public Builder setContentStartOffset(long contentStartOffset) {
            param.contentStartOffset = contentStartOffset;
            return this;
        }

        public Builder setDuration(long duration) {
            param.duration = duration;
            return this;
        }

        /**
         * The two flags pick the one constant that has both, e.g. (true, false) gives ON_ALWAYS.
         */
        public Builder setMidPolicy(boolean isEnable, boolean isMutable) {
            param.mid = SchedulePolicy.valueOf(isEnable, isMutable);
            return this;
        }

        public Builder setPostPolicy(boolean isEnable, boolean isMutable) {
            param.post = SchedulePolicy.valueOf(isEnable, isMutable);
            return this;
        }


        public Builder setPrePolicy(boolean isEnable, boolean isMutable) {
            param.pre = SchedulePolicy.valueOf(isEnable, isMutable);
            return this;
        }
    }

    public static final class Param implements Serializable {

        private final String adScheduleId;
        /**
         * All three policies default to ON, and duration and contentStartOffset default to 0.
         */
        private SchedulePolicy pre = SchedulePolicy.ON;
        private SchedulePolicy mid = SchedulePolicy.ON;
        private SchedulePolicy post = SchedulePolicy.ON;
        private long duration;
        private long noticeDurationSec;
        private long contentStartOffset;

        public Param(@NonNull String adScheduleId) {
            this.adScheduleId = adScheduleId;
            this.noticeDurationSec = DEFAULT_NOTICE_DURATION_SEC;
        }

        public SchedulePolicy getMid() {
            return mid;
        }

        public SchedulePolicy getPost() {
            return post;
        }

        public SchedulePolicy getPre() {
            return pre;
        }
    }

    public enum SchedulePolicy {
        ON_ALWAYS(true, false),
        OFF_ALWAYS(false, false),
        ON(true, true),
        OFF(false, true);
        ;

        private final boolean isEnable;
        private final boolean isMutable;

        SchedulePolicy(boolean isEnable, boolean isMutable) {
            this.isEnable = isEnable;
            this.isMutable = isMutable;
        }

        /**
         * Returns a new array on each call, in the same order as the declared constants.
         */
        public static SchedulePolicy[] getAll() {
            return new SchedulePolicy[] {ON_ALWAYS, OFF_ALWAYS, ON, OFF};
        }

        public boolean isEnable() {
            return isEnable;
        }

        public boolean isMutable() {
            return isMutable;
        }

        public static SchedulePolicy valueOf(boolean isEnable, boolean isMutable) {
            // Overload beside the enum's own valueOf(String). The four constants cover all four
            // flag pairs, so the null return is never reached.
            for (SchedulePolicy me : SchedulePolicy.values()) {
                if (me.isEnable() == isEnable && me.isMutable() == isMutable) {
                    return me;
                }
            }
            return null;
        }
    }
}
