/*
 * Gathers the views of the main_screen layout into one object of final, typed fields. Inflate
 * parses the layout, optionally adds it to a parent and calls bind. Bind looks up thirty-one
 * required views one after another below the root, throwing at the first one missing, and hands
 * them to the constructor. The constructor stores them and then fetches eleven more through
 * requireView, which throws on its own when an id is absent. A binding can therefore fail either
 * in bind's chain or during construction; callers get a complete object or an exception.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.android.techfinlib.common.NaverSqureLoadingProgress;
import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {

    /**
     * First view bind checks. If it is missing, the exception names mainScreenBackButton and none
     * of the other thirty views is looked up.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ConstraintLayout listContainer;

    @NonNull
    public final NaverSqureLoadingProgress loadingProgress;

    /**
     * The view given to bind, cast to ConstraintLayout; every other field is found beneath it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HorizontalScrollView chipScroll;

    @NonNull
    public final LinearLayout chipLayout;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final FrameLayout emptyFrame;

    @NonNull
    public final View emptyDivider;

    @NonNull
    public final TextView emptyAction;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final View loadingDivider;

    @NonNull
    public final TextView loadingText;

    /**
     * searchField and searchInput are both EditTexts, bound from mainScreenSearchField and
     * mainScreenSearchInput. The constructor takes searchInput third and searchField eighth, and a
     * mix-up still compiles.
     */
    @NonNull
    public final EditText searchField;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView summaryValue;

    @NonNull
    public final TextView summaryLabel;

    /**
     * divider, emptyDivider and loadingDivider are plain Views, so for them bind checks presence
     * only, never class.
     */
    @NonNull
    public final View divider;

    /**
     * An inflated ViewStub removes itself from its parent, so this field keeps referring to the
     * stub object, not to what it inflates. Bind has to run while the stub is still in the tree,
     * or the lookup for mainScreenStubView can come back null.
     */
    @NonNull
    public final ViewStub stubView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final ConstraintLayout summaryLayout;

  /**
   * This and the ten fields after it are outside bind's checks. The constructor fills them through
   * requireView, so a direct constructor call also throws if root lacks any of them.
   */
  @NonNull
  public final ImageButton bankClearImageButton;

  @NonNull
  public final EditText bankEditText;

  /**
   * Same ViewStub caveat as stubView: the field holds the stub even after it inflates.
   */
  @NonNull
  public final ViewStub bankEmptyNPKIListViewStub;

  @NonNull
  public final ImageButton bankIdClearImageButton;

  @NonNull
  public final EditText bankIdEditText;

  @NonNull
  public final TextView bankIdHintTextView;

  @NonNull
  public final FrameLayout bankKeypadFrameLayout;

  /**
   * Second RecyclerView in the binding, found only through requireView. Like recycler, nothing is
   * set on it here.
   */
  @NonNull
  public final RecyclerView bankNpkiRecyclerView;

  /**
   * idFocusIndicator, passwordContainer and passwordFocusIndicator are plain View fields, so
   * requireView accepts whatever class holds these ids without a cast failure.
   */
  @NonNull
  public final View idFocusIndicator;

  @NonNull
  public final View passwordContainer;

  @NonNull
  public final View passwordFocusIndicator;

    /**
     * Takes thirty-two views in bind's lookup order, which differs from field declaration order.
     * Many share a class (eight TextViews, four FrameLayouts, four ConstraintLayouts besides
     * root), so swapping two such arguments compiles and silently crosses fields.
     */
    public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton, @NonNull FrameLayout frame, @NonNull EditText searchInput, @NonNull ViewStub stubView, @NonNull ImageButton clearButton, @NonNull ConstraintLayout container, @NonNull EditText searchField, @NonNull TextView title, @NonNull LinearLayout tabsLayout, @NonNull ConstraintLayout listContainer, @NonNull View divider, @NonNull ConstraintLayout summaryLayout, @NonNull TextView summaryText, @NonNull TextView summaryValue, @NonNull TextView summaryLabel, @NonNull LinearLayout chipLayout, @NonNull HorizontalScrollView chipScroll, @NonNull FrameLayout overlayFrame, @NonNull RecyclerView recycler, @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout footerRow, @NonNull RelativeLayout emptyLayout, @NonNull TextView emptyTitle, @NonNull TextView emptyMessage, @NonNull FrameLayout emptyFrame, @NonNull View emptyDivider, @NonNull TextView emptyAction, @NonNull NaverSqureLoadingProgress loadingProgress, @NonNull FrameLayout loadingFrame, @NonNull View loadingDivider, @NonNull TextView loadingText) {
        this.root = root;
        this.backButton = backButton;
        this.frame = frame;
        this.searchInput = searchInput;
        this.stubView = stubView;
        this.clearButton = clearButton;
        this.container = container;
        this.searchField = searchField;
        this.title = title;
        this.tabsLayout = tabsLayout;
        this.listContainer = listContainer;
        this.divider = divider;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.summaryValue = summaryValue;
        this.summaryLabel = summaryLabel;
        this.chipLayout = chipLayout;
        this.chipScroll = chipScroll;
        this.overlayFrame = overlayFrame;
        this.recycler = recycler;
        this.footerLayout = footerLayout;
        this.footerRow = footerRow;
        this.emptyLayout = emptyLayout;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.emptyFrame = emptyFrame;
        this.emptyDivider = emptyDivider;
        this.emptyAction = emptyAction;
        this.loadingProgress = loadingProgress;
        this.loadingFrame = loadingFrame;
        this.loadingDivider = loadingDivider;
        this.loadingText = loadingText;
    // views the screen also uses, looked up by id
    this.bankClearImageButton = requireView(root, R.id.bankClearImageButton);
    this.bankEditText = requireView(root, R.id.bankEditText);
    this.bankEmptyNPKIListViewStub = requireView(root, R.id.bankEmptyNPKIListViewStub);
    this.bankIdClearImageButton = requireView(root, R.id.bankIdClearImageButton);
    this.bankIdEditText = requireView(root, R.id.bankIdEditText);
    this.bankIdHintTextView = requireView(root, R.id.bankIdHintTextView);
    this.bankKeypadFrameLayout = requireView(root, R.id.bankKeypadFrameLayout);
    this.bankNpkiRecyclerView = requireView(root, R.id.bankNpkiRecyclerView);
    this.idFocusIndicator = requireView(root, R.id.idFocusIndicator);
    this.passwordContainer = requireView(root, R.id.passwordContainer);
    this.passwordFocusIndicator = requireView(root, R.id.passwordFocusIndicator);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class raises
     * ClassCastException at that assignment. A missing id raises NullPointerException here,
     * carrying the id's resource name.
     */
    @NonNull
    private static <T extends View> T requireView(@NonNull View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // Same message format as bind, so both failure paths read alike; getResourceName
            // resolves the numeric id through root's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // id always holds the id being sought, so the single throw at the end reports whichever
        // check failed. With backButton and frame present but mainScreenSearchInput absent, the
        // chain stops at the third lookup and the message names mainScreenSearchInput.
        int id = R.id.mainScreenBackButton;
        // Each later lookup runs only inside the success branch of the one before it, so this
        // order fixes which missing id is reported when several are absent.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.mainScreenFrame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                id = R.id.mainScreenSearchInput;
                EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
                if (searchInput != null) {
                    id = R.id.mainScreenStubView;
                    // The stub must still be in the tree at bind time; see stubView.
                    ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(view, id);
                    if (stubView != null) {
                        id = R.id.mainScreenClearButton;
                        ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (clearButton != null) {
                            id = R.id.mainScreenContainer;
                            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (container != null) {
                                id = R.id.mainScreenSearchField;
                                EditText searchField = (EditText) ViewBindings.findChildViewById(view, id);
                                if (searchField != null) {
                                    id = R.id.mainScreenTitle;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = R.id.mainScreenTabsLayout;
                                        LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (tabsLayout != null) {
                                            id = R.id.mainScreenListContainer;
                                            ConstraintLayout listContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (listContainer != null) {
                                                id = R.id.mainScreenDivider;
                                                // A plain View lookup needs no cast, so any class
                                                // under mainScreenDivider passes.
                                                View divider = ViewBindings.findChildViewById(view, id);
                                                if (divider != null) {
                                                    id = R.id.mainScreenSummaryLayout;
                                                    ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (summaryLayout != null) {
                                                        id = R.id.mainScreenSummaryText;
                                                        TextView summaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (summaryText != null) {
                                                            id = R.id.mainScreenSummaryValue;
                                                            // summaryText, summaryValue and summaryLabel are
                                                            // three TextViews looked up back to back. They must
                                                            // stay in the same relative order in the constructor
                                                            // call below.
                                                            TextView summaryValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (summaryValue != null) {
                                                                id = R.id.mainScreenSummaryLabel;
                                                                TextView summaryLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (summaryLabel != null) {
                                                                    id = R.id.mainScreenChipLayout;
                                                                    LinearLayout chipLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (chipLayout != null) {
                                                                        id = R.id.mainScreenChipScroll;
                                                                        HorizontalScrollView chipScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
                                                                        if (chipScroll != null) {
                                                                            id = R.id.mainScreenOverlayFrame;
                                                                            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (overlayFrame != null) {
                                                                                id = R.id.mainScreenRecycler;
                                                                                // Cast like the rest; bind only finds the
                                                                                // RecyclerView and sets no adapter or layout manager
                                                                                // on it.
                                                                                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                if (recycler != null) {
                                                                                    id = R.id.mainScreenFooterLayout;
                                                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (footerLayout != null) {
                                                                                        id = R.id.mainScreenFooterRow;
                                                                                        LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (footerRow != null) {
                                                                                            // emptyLayout is the only RelativeLayout; the empty
                                                                                            // title, message, frame, divider and action follow
                                                                                            // it in lookup order.
                                                                                            id = R.id.mainScreenEmptyLayout;
                                                                                            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (emptyLayout != null) {
                                                                                                id = R.id.mainScreenEmptyTitle;
                                                                                                TextView emptyTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (emptyTitle != null) {
                                                                                                    id = R.id.mainScreenEmptyMessage;
                                                                                                    TextView emptyMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (emptyMessage != null) {
                                                                                                        id = R.id.mainScreenEmptyFrame;
                                                                                                        FrameLayout emptyFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (emptyFrame != null) {
                                                                                                            id = R.id.mainScreenEmptyDivider;
                                                                                                            View emptyDivider = ViewBindings.findChildViewById(view, id);
                                                                                                            if (emptyDivider != null) {
                                                                                                                id = R.id.mainScreenEmptyAction;
                                                                                                                TextView emptyAction = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (emptyAction != null) {
                                                                                                                    id = R.id.mainScreenLoadingProgress;
                                                                                                                    // Cast to the library progress class, so a different
                                                                                                                    // view class under this id throws ClassCastException
                                                                                                                    // rather than the missing-view error.
                                                                                                                    NaverSqureLoadingProgress loadingProgress = (NaverSqureLoadingProgress) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (loadingProgress != null) {
                                                                                                                        id = R.id.mainScreenLoadingFrame;
                                                                                                                        FrameLayout loadingFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (loadingFrame != null) {
                                                                                                                            id = R.id.mainScreenLoadingDivider;
                                                                                                                            View loadingDivider = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (loadingDivider != null) {
                                                                                                                                id = R.id.mainScreenLoadingText;
                                                                                                                                TextView loadingText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (loadingText != null) {
                                                                                                                                    // Reached only after all thirty-one lookups succeed.
                                                                                                                                    // view becomes root through a ConstraintLayout cast,
                                                                                                                                    // and the constructor may still throw from its
                                                                                                                                    // requireView calls.
                                                                                                                                    return new MainScreenBinding((ConstraintLayout) view, backButton, frame, searchInput, stubView, clearButton, container, searchField, title, tabsLayout, listContainer, divider, summaryLayout, summaryText, summaryValue, summaryLabel, chipLayout, chipScroll, overlayFrame, recycler, footerLayout, footerRow, emptyLayout, emptyTitle, emptyMessage, emptyFrame, emptyDivider, emptyAction, loadingProgress, loadingFrame, loadingDivider, loadingText);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check. The message carries the resource name of the last id
        // assigned, which is the one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the layout root gets no parent layout parameters and stays detached
        // until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind casts to
        // ConstraintLayout. Attaching inside inflate would return the parent instead and break
        // that cast; viewGroup only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.main_screen, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must not be null or addView throws
            // NullPointerException. Attaching happens before bind, so a failed bind leaves the
            // tree already added.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout bind received, so callers need not cast the ViewBinding
        // result.
        return this.root;
    }
}
