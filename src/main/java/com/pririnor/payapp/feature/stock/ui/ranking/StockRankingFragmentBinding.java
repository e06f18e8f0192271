/*
 * Holds typed references to the views of the stock_ranking_fragment layout. inflate creates the
 * view tree and hands its root to bind, which looks up each required child by ID and only then
 * builds the binding through the private constructor. Apart from these final references the
 * binding keeps no state, so it is valid only as long as the view tree it was bound to.
 */
package com.pririnor.payapp.feature.stock.ui.ranking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pririnor.payapp.R;
import com.pririnor.payapp.feature.stock.ui.widget.StockRankingCategoryTabView;

/**
 * View binding of the layout stock_ranking_fragment: the nation tabs and each nation's header and
 * category list.
 */
public final class StockRankingFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final StockRankingCategoryTabView nationTabView;

    @NonNull
    public final RecyclerView headerRecyclerViewKor;

    @NonNull
    public final RecyclerView headerRecyclerViewUsa;

    @NonNull
    public final RecyclerView recyclerViewKor;

    @NonNull
    public final RecyclerView recyclerViewUsa;

    private StockRankingFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull StockRankingCategoryTabView nationTabView, @NonNull RecyclerView headerRecyclerViewKor,
            @NonNull RecyclerView headerRecyclerViewUsa, @NonNull RecyclerView recyclerViewKor,
            @NonNull RecyclerView recyclerViewUsa) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.nationTabView = nationTabView;
        this.headerRecyclerViewKor = headerRecyclerViewKor;
        this.headerRecyclerViewUsa = headerRecyclerViewUsa;
        this.recyclerViewKor = recyclerViewKor;
        this.recyclerViewUsa = recyclerViewUsa;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockRankingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToParent false and then attached by hand. parent
        // supplies the layout params, and the caller decides whether to attach. When
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.stock_ranking_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockRankingFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the exception below names the first view that is
        // missing. The lookups run in a fixed order and stop at the first null.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.nationTabView;
            StockRankingCategoryTabView nationTabView = ViewBindings.findChildViewById(rootView, id);
            if (nationTabView != null) {
                id = R.id.headerRecyclerViewKor;
                RecyclerView headerRecyclerViewKor = ViewBindings.findChildViewById(rootView, id);
                if (headerRecyclerViewKor != null) {
                    id = R.id.headerRecyclerViewUsa;
                    RecyclerView headerRecyclerViewUsa = ViewBindings.findChildViewById(rootView, id);
                    if (headerRecyclerViewUsa != null) {
                        id = R.id.recyclerViewKor;
                        RecyclerView recyclerViewKor = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerViewKor != null) {
                            id = R.id.recyclerViewUsa;
                            RecyclerView recyclerViewUsa = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewUsa != null) {
                                // The root is cast to CoordinatorLayout, so the root element of
                                // the layout must be one. Otherwise the cast throws
                                // ClassCastException instead of the missing-view error.
                                return new StockRankingFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
                                        nationTabView, headerRecyclerViewKor, headerRecyclerViewUsa, recyclerViewKor,
                                        recyclerViewUsa);
                            }
                        }
                    }
                }
            }
        }
        // This line runs only when a lookup returned null. getResourceName turns the last id tried
        // into its resource name. For example, a layout that lacks recyclerViewUsa fails here with
        // that name, after the five earlier lookups succeeded.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
