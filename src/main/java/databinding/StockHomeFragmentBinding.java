/*
 * Holds typed references to the views of one inflated layout, each resolved once by id so callers
 * can use fields instead of repeated lookups. Either inflate builds the view tree and passes it to
 * bind, or a caller hands an existing tree to bind directly. bind fetches every view through
 * require and stops at the first id it cannot find. The binding keeps no state beyond these final
 * references, which stay tied to the tree they came from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pririnor.payapp.R;

/**
 * View binding of the layout stock_home_fragment, the native stock home: ranking cards, the tabs
 * and their pager under pull-to-refresh, and the onboarding pages with their dots.
 */
public final class StockHomeFragmentBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so a root of any other class fails there
     * with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout rankingCardContainer;
    @NonNull
    public final RecyclerView rankingCardRecyclerView;
    /**
     * Not the view itself but a ViewBinding wrapper, so callers reach the fallback view through
     * rankingCardRecyclerViewFallbackEmpty.getRoot().
     */
    @NonNull
    public final ViewBinding rankingCardRecyclerViewFallbackEmpty;
    @NonNull
    public final TabLayout tabView;
    @NonNull
    public final View tabIndicatorView;
    @NonNull
    public final ViewPager2 pagerView;
    @NonNull
    public final LinearLayout onBoardingLayout;
    @NonNull
    public final RecyclerView onBoardingRecyclerView;
    @NonNull
    public final RadioButton dot0;
    @NonNull
    public final RadioButton dot1;

    private StockHomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout rankingCardContainer, @NonNull RecyclerView rankingCardRecyclerView,
            @NonNull ViewBinding rankingCardRecyclerViewFallbackEmpty, @NonNull TabLayout tabView,
            @NonNull View tabIndicatorView, @NonNull ViewPager2 pagerView, @NonNull LinearLayout onBoardingLayout,
            @NonNull RecyclerView onBoardingRecyclerView, @NonNull RadioButton dot0, @NonNull RadioButton dot1) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.rankingCardContainer = rankingCardContainer;
        this.rankingCardRecyclerView = rankingCardRecyclerView;
        this.rankingCardRecyclerViewFallbackEmpty = rankingCardRecyclerViewFallbackEmpty;
        this.tabView = tabView;
        this.tabIndicatorView = tabIndicatorView;
        this.pagerView = pagerView;
        this.onBoardingLayout = onBoardingLayout;
        this.onBoardingRecyclerView = onBoardingRecyclerView;
        this.dot0 = dot0;
        this.dot1 = dot1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the view is added below
        // only on request, and bind runs either way.
        View root = inflater.inflate(R.layout.stock_home_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static <T extends View> T require(@NonNull View rootView, int id) {
        // Searches only below rootView and returns null when no descendant has the id; T follows
        // the caller's target type, so a view of the wrong class fails with ClassCastException at
        // the call site.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full name ending in id/ and the entry, for example id/dot0
            // when that view is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static StockHomeFragmentBinding bind(@NonNull View rootView) {
        // Looked up before the constructor call so the lambda below can capture it, which means a
        // missing fallback is reported before any other missing id.
        View fallbackEmpty = require(rootView, R.id.rankingCardRecyclerViewFallbackEmpty);
        // The root cast and the lookups then run left to right, so the first absent id among them
        // is the one reported. () -> fallbackEmpty serves as a ViewBinding because getRoot is that
        // interface's only abstract method.
        return new StockHomeFragmentBinding((FrameLayout) rootView, require(rootView, R.id.swipeRefreshLayout),
                require(rootView, R.id.coordinatorLayout), require(rootView, R.id.appBarLayout),
                require(rootView, R.id.rankingCardContainer), require(rootView, R.id.rankingCardRecyclerView),
                () -> fallbackEmpty, require(rootView, R.id.tabView), require(rootView, R.id.tabIndicatorView),
                require(rootView, R.id.pagerView), require(rootView, R.id.onBoardingLayout),
                require(rootView, R.id.onBoardingRecyclerView), require(rootView, R.id.dot0), require(rootView, R.id.dot1));
    }
}
