/*
 * View binding that holds the ranking sort sheet's root ConstraintLayout and its three child views
 * as final fields, set once by the constructor. Callers reach the children through the public
 * fields and the root through getRoot. @NonNull on each field and parameter makes Kotlin callers
 * see non-null types.
 */
package sheetbinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout stock_ranking_spinner_bottom_sheet_fragment, the ranking sort sheet
 * (close button, title, list of sub-categories).
 */
public final class MembershipFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView popupCloseButton;

    @NonNull
    public final TextView popupTitleText;

    @NonNull
    public final RecyclerView rankingSpinnerRecyclerView;

    /**
     * Only stores the references it is given; it inflates and looks up nothing.
     */
    public MembershipFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popupCloseButton,
            @NonNull TextView popupTitleText, @NonNull RecyclerView rankingSpinnerRecyclerView) {
        this.rootView = rootView;
        this.popupCloseButton = popupCloseButton;
        this.popupTitleText = popupTitleText;
        this.rankingSpinnerRecyclerView = rankingSpinnerRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns ConstraintLayout rather than View, a covariant return the ViewBinding interface
        // allows.
        return rootView;
    }
}
