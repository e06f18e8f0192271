/*
 * Binds the placeholder card layout: bind finds the child CardView with id card under the root and
 * wraps both. If the card is absent, it throws a NullPointerException that names the missing
 * resource.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * View binding of the layout dummy_card (the placeholder card of the card stack).
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CardView card;

    private CardItemBinding(@NonNull FrameLayout rootView, @NonNull CardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast without a check, so a root that is not a FrameLayout throws
        // ClassCastException here.
        return new CardItemBinding((FrameLayout) rootView, card);
    }
}
