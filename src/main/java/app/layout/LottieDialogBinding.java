/*
 * Creating the layout and finding its views are separate steps. inflate builds the layout detached
 * and then calls bind. bind fetches the four required children through require and wraps them
 * together with the FrameLayout root.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

/**
 * View binding of the layout lottie_dialog: the frame of a LottieDialogFragment (message, content
 * stub, progress animation, close button).
 */
public final class LottieDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final ViewStub layoutStub;
    @NonNull
    public final LottieAnimationView progressView;

    private LottieDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull TextView messageTextView,
            @NonNull ViewStub layoutStub, @NonNull LottieAnimationView progressView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.messageTextView = messageTextView;
        this.layoutStub = layoutStub;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added by hand afterwards, so bind always
        // gets the layout's own root rather than the parent. Passing attachToParent true with a
        // null parent fails in addView.
        View root = inflater.inflate(R.layout.lottie_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieDialogBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so when several children are missing, the
        // exception names the close button's id first.
        return new LottieDialogBinding((FrameLayout) rootView,
                require(rootView, R.id.close_button),
                require(rootView, R.id.message_text_view),
                require(rootView, R.id.layout_stub),
                require(rootView, R.id.progress_view));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // getResourceName gives the full resource name of the id, so the message identifies which
        // child of the layout is absent.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
