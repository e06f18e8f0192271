package com.naver.ads.ui

/**
 * A view whose corners, border and aspect ratio are drawn and measured by a decorator.
 */
interface DecoratedView : BorderCornerDecorator, AspectRatioDecorator
