/*
 * Shows a row of page-indicator dots as image views, where one dot shows the selected drawable and
 * the rest show the unselected one. setup rebuilds the row for a given count and pair of
 * drawables, then calls setCurrentIndex. setCurrentIndex swaps drawables so only the dot at the
 * wrapped index is selected, using the resources stored by the latest setup.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

public class EltetecKtTicketDot extends LinearLayoutCompat {

    private Context context;

    private int unselectedRes = 0;
    private int selectedRes = 0;

    /**
     * Side padding of 4dp, converted to pixels in each constructor; setup truncates it to whole
     * pixels.
     */
    private final float padding;

    private final ArrayList<AppCompatImageView> dots = new ArrayList<>();

    public EltetecKtTicketDot(final @NonNull Context context) {
        super(context);
        this.context = context;
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    public EltetecKtTicketDot(final @NonNull Context context, final @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    public EltetecKtTicketDot(final @NonNull Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    public void setup(final int size, final int unselectedRes, final int selectedRes, final int currentIndex) {
        // Old views and the list are cleared first, so calling setup again does not stack dots. A
        // size of 0 leaves the row empty.
        removeAllViews();
        dots.clear();

        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;

        for (int i = 0; i < size; i++) {
            AppCompatImageView imageView = new AppCompatImageView(context);
            imageView.setPadding((int) padding, 0, (int) padding, 0);
            dots.add(imageView);
            addView(dots.get(i));
        }

        setCurrentIndex(currentIndex);
    }

    public void setCurrentIndex(final int currentIndex) {
        // With no dots the loop never runs, so the modulo is never reached with a zero size. With
        // 4 dots, index 9 selects dot 9 % 4 = 1. A negative index gives a negative remainder, so
        // every dot shows as unselected.
        for (int i = 0; i < dots.size(); i++) {
            // The index wraps around so a looping pager maps onto the dots
            if (i == (currentIndex % dots.size())) {
                dots.get(i).setImageResource(selectedRes);
            } else {
                dots.get(i).setImageResource(unselectedRes);
            }
        }
    }
}
