/*
 * Carries optional style values for an ad element: text, background and stroke colors plus normal
 * and pressed icons. AdStyleBuilder fills an AdStyleValues holder, and build() wraps that same
 * holder in an AdStyle, whose getters read it through the static accessors of AdStyleValues.
 * Colors are boxed Integers, so a value that was never set reads back as null rather than zero.
 */
package com.naver.gfpsdk;

import android.graphics.drawable.Drawable;

public class AdStyle {
    public final AdStyleValues values;

    public AdStyle(AdStyleValues values2) {
        this.values = values2;
    }

    public Integer getTextColor() {
        return AdStyleValues.getTextColor(values);
    }

    public Drawable getNormalIcon() {
        return AdStyleValues.getNormalIcon(values);
    }

    public Integer getBackgroundColor() {
        return AdStyleValues.getBackgroundColor(values);
    }

    public Integer getStrokeColor() {
        return AdStyleValues.getStrokeColor(values);
    }

    public Drawable getPressedIcon() {
        return AdStyleValues.getPressedIcon(values);
    }

    /**
     * A plain mutable holder; each field stays null until its setter is called.
     */
    public static final class AdStyleValues {
        public Integer backgroundColor;
        public Drawable normalIcon;
        public Drawable pressedIcon;
        public Integer strokeColor;
        public Integer textColor;

        public AdStyleValues() {
        }

        public static Integer getTextColor(AdStyleValues values) {
            return values.textColor;
        }

        /**
         * The static setters return the value they store, so a caller can assign and use it in one
         * expression.
         */
        public static Integer setTextColor(AdStyleValues values, Integer num) {
            values.textColor = num;
            return num;
        }

        public static Integer getBackgroundColor(AdStyleValues values) {
            return values.backgroundColor;
        }

        public static Integer setBackgroundColor(AdStyleValues values, Integer num) {
            values.backgroundColor = num;
            return num;
        }

        public static Integer getStrokeColor(AdStyleValues values) {
            return values.strokeColor;
        }

        public static Integer setStrokeColor(AdStyleValues values, Integer num) {
            values.strokeColor = num;
            return num;
        }

        public static Drawable getNormalIcon(AdStyleValues values) {
            return values.normalIcon;
        }

        public static Drawable setNormalIcon(AdStyleValues values, Drawable drawable) {
            values.normalIcon = drawable;
            return drawable;
        }

        public static Drawable getPressedIcon(AdStyleValues values) {
            return values.pressedIcon;
        }

        public static Drawable setPressedIcon(AdStyleValues values, Drawable drawable) {
            values.pressedIcon = drawable;
            return drawable;
        }
    }

    public static final class AdStyleBuilder {
        /**
         * Shared with every AdStyle this builder builds, so setters called after build() also
         * change those styles.
         */
        public AdStyleValues values;

        public AdStyleBuilder() {
            AdStyleValues values2 = new AdStyleValues();
            this.values = values2;
        }

        /**
         * Boxes the int, so a color that was set can be told apart from an unset one, which stays
         * null.
         */
        public AdStyleBuilder setTextColor(int color) {
            AdStyleValues.setTextColor(values, Integer.valueOf(color));
            return this;
        }

        public AdStyleBuilder setNormalIcon(Drawable drawable) {
            AdStyleValues.setNormalIcon(values, drawable);
            return this;
        }

        public AdStyleBuilder setBackgroundColor(int color) {
            AdStyleValues.setBackgroundColor(values, Integer.valueOf(color));
            return this;
        }

        public AdStyleBuilder setStrokeColor(int color) {
            AdStyleValues.setStrokeColor(values, Integer.valueOf(color));
            return this;
        }

        public AdStyleBuilder setPressedIcon(Drawable drawable) {
            AdStyleValues.setPressedIcon(values, drawable);
            return this;
        }

        /**
         * Passes the builder's holder itself rather than a copy; calling build() twice yields two
         * styles backed by the same values.
         */
        public AdStyle build() {
            return new AdStyle(values);
        }
    }
}
