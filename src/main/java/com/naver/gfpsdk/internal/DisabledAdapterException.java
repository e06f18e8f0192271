/*
 * An adapter exception that hands its three types to the superclass and lists them in its message.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;

/** Thrown when the adapter for a render type is turned off. */
public class DisabledAdapterException extends AbstractAdapterException {

    public DisabledAdapterException(
            final @NonNull RenderType renderType,
            final @NonNull CreativeType creativeType,
            final @NonNull ProductType productType) {
        super(renderType, creativeType, productType);
    }

    @Override
    public String getMessage() {
        // Built on each call, e.g. "Disabled adapter: render, creative, product".
        return String.format("Disabled adapter: %s, %s, %s", renderType, creativeType, productType);
    }
}
