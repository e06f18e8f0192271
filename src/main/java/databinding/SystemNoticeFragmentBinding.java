/*
 * Resolves the seven child views of one inflated layout into final fields so screen code can read
 * them directly. inflate builds the tree and delegates to bind. bind looks up each id through
 * require, which throws on the first absent one, and only then constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * View binding of the layout system_notice_fragment (the maintenance notice screen).
 */
public final class SystemNoticeFragmentBinding implements ViewBinding {
    /**
     * bind casts the received root to FrameLayout, so another root class throws
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View devSettingTriggerView;
    @NonNull
    public final TextView noticeTitleView;
    @NonNull
    public final TextView noticeMessageView;
    @NonNull
    public final FrameLayout noticeContentContainerView;
    @NonNull
    public final RecyclerView noticeContentListView;
    @NonNull
    public final RecyclerView noticeFooterListView;

    private SystemNoticeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
            @NonNull View devSettingTriggerView, @NonNull TextView noticeTitleView, @NonNull TextView noticeMessageView,
            @NonNull FrameLayout noticeContentContainerView, @NonNull RecyclerView noticeContentListView,
            @NonNull RecyclerView noticeFooterListView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.devSettingTriggerView = devSettingTriggerView;
        this.noticeTitleView = noticeTitleView;
        this.noticeMessageView = noticeMessageView;
        this.noticeContentContainerView = noticeContentContainerView;
        this.noticeContentListView = noticeContentListView;
        this.noticeFooterListView = noticeFooterListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params and adding stays
        // under the caller's control; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.system_notice_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemNoticeFragmentBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast runs first and the lookups
        // follow in field order; the first missing id aborts the whole bind.
        return new SystemNoticeFragmentBinding((FrameLayout) rootView,
                require(rootView, R.id.close_button),
                require(rootView, R.id.dev_setting_trigger_view),
                require(rootView, R.id.notice_title_view),
                require(rootView, R.id.notice_message_view),
                require(rootView, R.id.notice_content_container_view),
                require(rootView, R.id.notice_content_list_view),
                require(rootView, R.id.notice_footer_list_view));
    }

    private static <T extends View> T require(View rootView, int id) {
        // Searches only the descendants of rootView and returns null when none has the id; T
        // follows the constructor parameter, so a view of the wrong class throws
        // ClassCastException in bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the resource name, such as id/close_button, instead of the raw
            // integer; an id unknown to the resources makes getResourceName throw its own
            // exception instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
