/*
 * An adapter-not-found exception that also records a sub-render type. It overrides getMessage to
 * list all four types, so the GfpError built by the inherited getError carries that text as its
 * message.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;
import com.naver.gfpsdk.internal.services.adcall.SubRenderType;

public class NotFoundAdapterException extends AbstractAdapterException {
    @NonNull
    private final SubRenderType subRenderType;

    public NotFoundAdapterException(
            final @NonNull RenderType renderType,
            final @NonNull CreativeType creativeType,
            final @NonNull ProductType productType) {
        // Callers without a sub-render type get SubRenderType.NONE, which then appears as the last
        // value in the message.
        this(renderType, creativeType, productType, SubRenderType.NONE);
    }

    public NotFoundAdapterException(
            final @NonNull RenderType renderType,
            final @NonNull CreativeType creativeType,
            final @NonNull ProductType productType,
            final @NonNull SubRenderType subRenderType
    ) {
        super(renderType, creativeType, productType);
        this.subRenderType = subRenderType;
    }

    @Override
    public String getMessage() {
        // Each value is formatted through its toString, giving a message of the form "Not found
        // adapter: render, creative, product, subRender" in that order.
        return String.format("Not found adapter: %s, %s, %s, %s", renderType, creativeType,
                productType, subRenderType);
    }

    @NonNull
    public SubRenderType getSubRenderType() {
        return subRenderType;
    }
}
