/*
 * Gives typed access to the views of the card summary layout: two cards, an icon and five text
 * views. Both inflate methods inflate the layout and pass its root to bind. bind finds eight
 * children by id in a fixed order and builds the binding only if all are present. The first
 * missing id is kept and reported in one exception at the end.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView leftCard;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CardView rightCard;

    /**
     * Parameters follow bind's lookup order. Five are TextView (title, amount, subtitle, date,
     * status), so misordering any two still compiles but swaps which text lands where.
     */
    public CardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView amountText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView statusText,
            @NonNull CardView leftCard, @NonNull CardView rightCard) {
        this.rootView = rootView;
        this.leftCard = leftCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The returned root is detached, and the caller adds it to a
     * hierarchy.
     */
    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_summary, parent, false);
        // The view is inflated with false and attached here afterwards, so the binding's root
        // stays the layout root. attachToParent true needs a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children one by one and records the first missing id. If the status text is missing,
     * title, icon, amount, subtitle and date are found, id becomes the status id, and neither card
     * is searched. A found view of the wrong type fails its cast with ClassCastException instead.
     */
    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        int id;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_summary_title_text);
        if (titleText == null) {
            id = R.id.card_summary_title_text;
        } else {
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_summary_icon_image);
            if (iconImage == null) {
                id = R.id.card_summary_icon_image;
            } else {
                TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_summary_amount_text);
                if (amountText == null) {
                    id = R.id.card_summary_amount_text;
                } else {
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_summary_subtitle_text);
                    if (subtitleText == null) {
                        id = R.id.card_summary_subtitle_text;
                    } else {
                        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_summary_date_text);
                        if (dateText == null) {
                            id = R.id.card_summary_date_text;
                        } else {
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_summary_status_text);
                            if (statusText == null) {
                                id = R.id.card_summary_status_text;
                            } else {
                                CardView leftCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_summary_left_card);
                                if (leftCard == null) {
                                    id = R.id.card_summary_left_card;
                                } else {
                                    CardView rightCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_summary_right_card);
                                    if (rightCard == null) {
                                        id = R.id.card_summary_right_card;
                                    } else {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all eight children are found. A root of another type
                                        // therefore fails with ClassCastException rather than the
                                        // missing-view message.
                                        return new CardSummaryBinding((ConstraintLayout) rootView, titleText, iconImage, amountText, subtitleText, dateText, statusText, leftCard, rightCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path reaching this line has set id, and getResourceName turns it into the full
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
