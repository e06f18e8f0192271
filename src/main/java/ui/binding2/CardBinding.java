/*
 * Binds the card layout. inflate builds R.layout.layout_card and hands the root to bind. bind
 * casts the root to CardView and finds the image, container and title by id, throwing a
 * NullPointerException that names the first one missing.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final CardView rootCard;

    public CardBinding(@NonNull CardView rootCard,
            @NonNull ImageView cardImage,
            @NonNull LinearLayout cardContainer,
            @NonNull TextView cardTitle) {
        this.rootCard = rootCard;
        this.cardImage = cardImage;
        this.cardContainer = cardContainer;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps id at the id last tried. If card_image exists but card_container
        // is missing, the throw reports card_container.
        missingId: {
            id = R.id.card_image;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImage != null) {
                id = R.id.card_container;
                LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (cardContainer != null) {
                    id = R.id.card_title;
                    TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (cardTitle != null) {
                        // The root cast runs only after all three lookups succeed, so a missing
                        // child is reported before a wrong root type would cause
                        // ClassCastException.
                        return new CardBinding((CardView) rootView, cardImage, cardContainer,
                                cardTitle);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
