package com.naver.gfpsdk.mediation;

import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;
import com.naver.gfpsdk.internal.services.adcall.SubRenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an adapter class with what it renders: the creative types, render types, product type and
 * sub render type of the ads it can show. The mediation picks the adapter for an ad by it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provider {
    CreativeType[] creativeType();

    RenderType[] renderType();

    ProductType productType() default ProductType.BANNER;

    SubRenderType renderSubType() default SubRenderType.NONE;
}
