/*
 * Converts between product type constants and their names. Unlike the sibling enums, its lookup
 * never returns null.
 */
package com.naver.gfpsdk.internal.services.adcall;

import androidx.annotation.NonNull;

/**
 * AdCall parameter중 productType을 구분하기 위한 enum 모델
 */
public enum ProductType {
    /** 리워드 */
    REWARDED("REWARDED"),

    /** 전면 */
    INTERSTITIAL("INTERSTITIAL"),

    /** 인스트림 */
    INSTREAM_VIDEO("INSTREAM_VIDEO"),

    /** 배너 */
    BANNER("BANNER");

    private final String productTypeName;

    ProductType(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public static ProductType[] getAll() {
        return new ProductType[]{REWARDED, INTERSTITIAL, INSTREAM_VIDEO, BANNER};
    }

    /**
     * Ignores case, so "rewarded" gives REWARDED. Any name that matches nothing, including null,
     * falls back to BANNER rather than null.
     */
    public static ProductType valueOfProductTypeName(String typeName) {
        for (ProductType productType : ProductType.values()) {
            if (productType.getProductTypeName().equalsIgnoreCase(typeName)) {
                return productType;
            }
        }
        return BANNER;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the bare name, so formatted output shows e.g. "INTERSTITIAL".
        return productTypeName;
    }
}
