/*
 * Joins the border and corner contract with the aspect-ratio contract in one type.
 */
package com.naver.ads.ui

internal interface CornerAspectDecorator : BorderCornerDecorator, AspectRatioDecorator
