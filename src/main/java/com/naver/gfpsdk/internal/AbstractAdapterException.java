/*
 * An exception recording the render, creative and product types of an ad for which no adapter was
 * found, with getError turning it into an INTERNAL_ERROR GfpError. The product type is checked
 * first. Rewarded and interstitial products each get a fixed sub-code, and every other product
 * picks its sub-code from the creative type.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;

public class AbstractAdapterException extends Exception {

    protected final RenderType renderType;
    protected final CreativeType creativeType;
    protected final ProductType productType;

    public AbstractAdapterException(
            @NonNull final RenderType renderType,
            @NonNull final CreativeType creativeType,
            @NonNull final ProductType productType
    ) {
        this.renderType = renderType;
        this.creativeType = creativeType;
        this.productType = productType;
    }

    @Nullable
    public CreativeType getCreativeType() {
        return creativeType;
    }

    @NonNull
    public GfpError getError() {
        GfpErrorType errorType = GfpErrorType.INTERNAL_ERROR;
        String subCode = "";
        // Example: a REWARDED product with a BANNER creative gives GFP_NOT_FOUND_REWARDED_ADAPTER,
        // while a BANNER product with a VIDEO creative gives GFP_NOT_FOUND_VIDEO_ADAPTER.
        if (productType == ProductType.REWARDED) {
            subCode = "GFP_NOT_FOUND_REWARDED_ADAPTER";
        } else if (productType == ProductType.INTERSTITIAL) {
            subCode = "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER";
        } else {
            switch (creativeType) {
                case BANNER:
                    subCode = "GFP_NOT_FOUND_BANNER_ADAPTER";
                    break;
                case COMBINED:
                    subCode = "GFP_NOT_FOUND_COMBINED_ADAPTER";
                    break;
                case VIDEO:
                    subCode = "GFP_NOT_FOUND_VIDEO_ADAPTER";
                    break;
                case NATIVE:
                    subCode = "GFP_NOT_FOUND_NATIVE_ADAPTER";
                    break;
                // Any creative type other than the four listed gets the unknown-adapter sub-code.
                default:
                    subCode = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
                    break;
            }
        }

        // No message is passed to the Exception constructor, so this uses Throwable's null message
        // unless a subclass overrides getMessage, as NotFoundAdapterException does.
        return GfpError.ofWithMessage(errorType, subCode, getMessage());
    }

    @Nullable
    public ProductType getProductType() {
        return productType;
    }

    @Nullable
    public RenderType getRenderType() {
        return renderType;
    }
}
