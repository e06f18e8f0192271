/*
 * Holds the views of one rolling line of a ranking card. It is built through its public
 * constructor from views the caller has already found.
 */
package lg;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout stock_ranking_card_item_rollup_view, one rolling line of a ranking
 * card (main text, divider, sub text).
 */
public final class CardItemRollUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView mainTextView;

    @NonNull
    public final TextView subTextView;

    @NonNull
    public final View verticalDivider;

    /**
     * The NonNull annotations are the only guard here: the constructor stores each view exactly as
     * it is given.
     */
    public CardItemRollUpBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView mainTextView,
            @NonNull TextView subTextView, @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.mainTextView = mainTextView;
        this.subTextView = subTextView;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Narrows the return type to LinearLayoutCompat, so callers get the concrete layout without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
