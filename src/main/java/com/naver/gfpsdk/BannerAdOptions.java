/*
 * Holds three banner view settings (a layout type, a host parameter and an on/off flag), built
 * through the nested Builder. The Builder starts at FIXED, no host parameter and the flag off.
 * build passes the builder itself to the constructor, which copies its current field values into
 * final fields, so changing the builder afterwards does not change options already built.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

public class BannerAdOptions {
    public final BannerViewLayoutType layoutType;
    public final HostParam hostParam;
    public final boolean optionEnabled;

    public BannerAdOptions(Builder builder) {
        layoutType = builder.layoutType;
        hostParam = builder.hostParam;
        optionEnabled = builder.optionEnabled;
    }

    @NonNull
    public BannerViewLayoutType getLayoutType() {
        return layoutType;
    }

    public HostParam getHostParam() {
        return hostParam;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public static final class Builder {
        public BannerViewLayoutType layoutType;
        public HostParam hostParam;
        public boolean optionEnabled;

        /**
         * These defaults apply to any setter left uncalled, so new Builder().build() yields a
         * FIXED layout, a null host parameter and false.
         */
        public Builder() {
            layoutType = BannerViewLayoutType.FIXED;
            hostParam = null;
            optionEnabled = false;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(this);
        }

        public Builder setOptionEnabled(boolean optionEnabled) {
            this.optionEnabled = optionEnabled;
            return this;
        }

        public Builder setLayoutType(BannerViewLayoutType layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder setHostParam(HostParam hostParam) {
            this.hostParam = hostParam;
            return this;
        }
    }
}
