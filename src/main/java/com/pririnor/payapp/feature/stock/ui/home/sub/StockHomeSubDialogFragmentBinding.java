/*
 * Looks up the four child views of the sheet frame layout by ID and keeps them with the root, so
 * the sheet base class reaches the title, close button, content stub and loading animation without
 * searching again. inflate builds the layout and then always goes through bind. bind checks the
 * views one after another and throws on the first one it cannot find.
 */
package com.pririnor.payapp.feature.stock.ui.home.sub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

/**
 * View binding of the layout stock_home_sub_dialog_fragment, the frame of the stock home's sheets
 * (title, close button, the stub the sheet's content is inflated into, loading animation).
 */
public final class StockHomeSubDialogFragmentBinding implements ViewBinding {
    /**
     * The layout's root must be a LinearLayout, because bind casts the root view to it without a
     * check.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    /**
     * Typed as a plain View; the sheet base class casts it to ViewStub to set the content layout
     * before the stub is inflated.
     */
    @NonNull
    public final View contentStub;

    @NonNull
    public final LottieAnimationView loadingView;

    private StockHomeSubDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView closeButton, @NonNull View contentStub, @NonNull LottieAnimationView loadingView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.contentStub = contentStub;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockHomeSubDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the parent can still supply layout params; the
        // view is added to the parent afterwards, and only when asked.
        View root = inflater.inflate(R.layout.stock_home_sub_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockHomeSubDialogFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception below names the view that was not found;
        // for example, if closeButton is absent, id still holds R.id.closeButton when the chain
        // falls through.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.contentStub;
                View contentStub = ViewBindings.findChildViewById(rootView, id);
                if (contentStub != null) {
                    id = R.id.loadingView;
                    LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        return new StockHomeSubDialogFragmentBinding((LinearLayout) rootView, titleText, closeButton,
                                contentStub, loadingView);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the kept ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
