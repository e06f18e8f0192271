/*
 * Mutable, serializable banner size: a width and height plus a flag for a width that follows the
 * screen. The two-argument constructor leaves that flag false. Setters can change every field
 * after construction.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * @hide
 */
public class GfpBannerAdSize implements Serializable {

    private int width;
    private int height;

    /**
     * 광고의 너비가 화면에 따라 유동적으로 변경되는지 유무
     */
    private boolean isFluidWidth;

    public GfpBannerAdSize(int width, int height) {
        this(width, height, false);
    }

    /**
     * @param isFluidWidth 광고의 너비가 화면에 따라 유동적으로 변경되는지 유무
     */
    public GfpBannerAdSize(int width, int height, boolean isFluidWidth) {
        this.width = width;
        this.height = height;
        this.isFluidWidth = isFluidWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFluidWidth() {
        return isFluidWidth;
    }

    public void setFluidWidth(boolean fluidWidth) {
        isFluidWidth = fluidWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the dimensions appear, e.g. width 320 and height 50 give "320x50". The fluid-width
        // flag is not included.
        return this.width + "x" + this.height;
    }
}
