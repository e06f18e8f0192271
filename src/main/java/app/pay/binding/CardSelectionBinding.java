/*
 * Holds typed references to the child views of the card_selection layout: a card view, a text, a
 * spacer, three Lottie animation views, containers, four icons, and two each of the locked and
 * reissuing views, plus a selected-card view. inflate creates the tree from
 * R.layout.card_selection and hands it to bind. bind checks each required id in turn and either
 * returns a fully populated binding or throws naming the first id missing. Every field is final
 * and set once in the constructor, so a binding stays tied to the tree it was built from.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView;
import com.pririnor.payapp.feature.pay.ui.customview.ReissuingView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetSelectedCardView;
import com.pririnor.payapp.feature.pay.ui.widget.flex.NPayCardUnavailableFlexWidgetView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NPayCardUnavailableFlexWidgetView cardView;

    /**
     * This field is not found by its own id. bind fills it with the root layout, so it is the same
     * object that getRoot returns, and anything done through it is done to the root.
     */
    @NonNull
    public final ConstraintLayout containerSecond;

    @NonNull
    public final ConstraintLayout containerFirst;

    @NonNull
    public final ConstraintLayout containerThird;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final CommonPayLockedView lockedView;

    @NonNull
    public final CommonPayLockedView lockedViewSecond;

    @NonNull
    public final LottieAnimationView lottieFirst;

    @NonNull
    public final LottieAnimationView lottieSecond;

    @NonNull
    public final LottieAnimationView lottieThird;

    @NonNull
    public final ReissuingView reissuingView;

    @NonNull
    public final ReissuingView reissuingViewSecond;

    @NonNull
    public final Space spacer;

    @NonNull
    public final FlexWidgetSelectedCardView selectedCard;

    @NonNull
    public final TextView text;

    /**
     * There are nineteen positional arguments, and many share a type: four ConstraintLayouts
     * including the root, three LottieAnimationViews, four ImageViews, and two each of
     * CommonPayLockedView and ReissuingView. Swapping two of the same type compiles without error,
     * so the argument list at the end of bind must follow this exact order.
     */
    public CardSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull NPayCardUnavailableFlexWidgetView cardView, @NonNull TextView text,
            @NonNull Space spacer, @NonNull LottieAnimationView lottieFirst,
            @NonNull LottieAnimationView lottieSecond, @NonNull ConstraintLayout containerFirst,
            @NonNull LottieAnimationView lottieThird, @NonNull ImageView iconFirst,
            @NonNull CommonPayLockedView lockedView, @NonNull ImageView iconSecond,
            @NonNull ReissuingView reissuingView, @NonNull ImageView iconThird,
            @NonNull CommonPayLockedView lockedViewSecond,
            @NonNull ConstraintLayout containerSecond, @NonNull ConstraintLayout containerThird,
            @NonNull ImageView iconFourth, @NonNull ReissuingView reissuingViewSecond,
            @NonNull FlexWidgetSelectedCardView selectedCard) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.text = text;
        this.spacer = spacer;
        this.lottieFirst = lottieFirst;
        this.lottieSecond = lottieSecond;
        this.containerFirst = containerFirst;
        this.lottieThird = lottieThird;
        this.iconFirst = iconFirst;
        this.lockedView = lockedView;
        this.iconSecond = iconSecond;
        this.reissuingView = reissuingView;
        this.iconThird = iconThird;
        this.lockedViewSecond = lockedViewSecond;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.iconFourth = iconFourth;
        this.reissuingViewSecond = reissuingViewSecond;
        this.selectedCard = selectedCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to build layout params, and attaching is done on the next
        // lines. A true attachToParent therefore requires a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.card_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSelectionBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the code after the block can still read
        // the id of the lookup that failed.
        int id;
        // Lookups follow the constructor's argument order, and the first null jumps past the
        // return. For example, if all thirteen views up to lockedViewSecond exist but
        // card_selection_container_third does not, id holds R.id.card_selection_container_third,
        // the message names it, and iconFourth, reissuingViewSecond and selectedCard are never
        // searched.
        missingId: {
            id = R.id.card_selection_card_view;
            NPayCardUnavailableFlexWidgetView cardView;
            cardView = (NPayCardUnavailableFlexWidgetView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.card_selection_text;
            TextView text;
            text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.card_selection_spacer;
            Space spacer;
            spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.card_selection_lottie_first;
            LottieAnimationView lottieFirst;
            lottieFirst = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieFirst == null) {
                break missingId;
            }

            id = R.id.card_selection_lottie_second;
            LottieAnimationView lottieSecond;
            lottieSecond = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieSecond == null) {
                break missingId;
            }

            id = R.id.card_selection_container_first;
            ConstraintLayout containerFirst;
            containerFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerFirst == null) {
                break missingId;
            }

            id = R.id.card_selection_lottie_third;
            LottieAnimationView lottieThird;
            lottieThird = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieThird == null) {
                break missingId;
            }

            id = R.id.card_selection_icon_first;
            ImageView iconFirst;
            iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.card_selection_locked_view;
            CommonPayLockedView lockedView;
            lockedView = (CommonPayLockedView) ViewBindings.findChildViewById(rootView, id);
            if (lockedView == null) {
                break missingId;
            }

            id = R.id.card_selection_icon_second;
            ImageView iconSecond;
            iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.card_selection_reissuing_view;
            ReissuingView reissuingView;
            reissuingView = (ReissuingView) ViewBindings.findChildViewById(rootView, id);
            if (reissuingView == null) {
                break missingId;
            }

            id = R.id.card_selection_icon_third;
            ImageView iconThird;
            iconThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.card_selection_locked_view_second;
            CommonPayLockedView lockedViewSecond;
            lockedViewSecond = (CommonPayLockedView) ViewBindings.findChildViewById(rootView, id);
            if (lockedViewSecond == null) {
                break missingId;
            }

            // No id is checked at this step. The root is cast and later passed as containerSecond,
            // so there is no missing-id case for that field. A root that is not a ConstraintLayout
            // fails here with ClassCastException, before containerThird is looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.card_selection_container_third;
            ConstraintLayout containerThird;
            containerThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerThird == null) {
                break missingId;
            }

            id = R.id.card_selection_icon_fourth;
            ImageView iconFourth;
            iconFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.card_selection_reissuing_view_second;
            ReissuingView reissuingViewSecond;
            reissuingViewSecond = (ReissuingView) ViewBindings.findChildViewById(rootView, id);
            if (reissuingViewSecond == null) {
                break missingId;
            }

            id = R.id.card_selection_selected_card;
            FlexWidgetSelectedCardView selectedCard;
            selectedCard = (FlexWidgetSelectedCardView) ViewBindings.findChildViewById(rootView, id);
            if (selectedCard == null) {
                break missingId;
            }

            // root and the cast rootView are the same object, so rootView and containerSecond
            // point to one layout. A view that exists under the right id but has another type
            // fails at its cast above with ClassCastException, not with the missing-id exception
            // below.
            return new CardSelectionBinding((ConstraintLayout) rootView, cardView, text, spacer, lottieFirst, lottieSecond, containerFirst, lottieThird, iconFirst, lockedView, iconSecond, reissuingView, iconThird, lockedViewSecond, root, containerThird, iconFourth, reissuingViewSecond, selectedCard);
        }
        // Only reached through a break, so id is always the lookup that returned null.
        // getResourceName converts it to its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
