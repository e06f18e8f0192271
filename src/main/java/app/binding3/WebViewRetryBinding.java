/*
 * Binds the retry view layout: a title, an icon, a message and a retry button under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves each child by ID, casts the root and
 * builds the binding, whose fields are all final. bind can also wrap a tree inflated elsewhere.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.webview.R;
import com.pririnor.payapp.feature.webview.widget.WebViewRetryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 네이티브 Retry 뷰 레이아웃 ViewBinding
 */
public final class WebViewRetryBinding implements ViewBinding {

    /**
     * Set from the cast rootView in bind, so the layout's top view must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final WebViewRetryButton retryButton;

    /**
     * @param root 루트 뷰
     * @param titleText 타이틀 메시지
     * @param iconImage 에러 아이콘 이미지
     * @param messageText 메시지
     * @param retryButton 재시도 버튼
     */
    public WebViewRetryBinding(
            @NonNull LinearLayout root,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView messageText,
            @NonNull WebViewRetryButton retryButton
    ) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.retryButton = retryButton;
    }

    /**
     * @return 루트 뷰
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * LayoutInflater로 ViewBinding 객체를 생성 합니다.
     * @param inflater 레이아웃 Inflater
     * @return ViewBinding 객체
     */
    @NonNull
    public static WebViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater로 ViewBinding 객체를 생성 합니다.
     * @param inflater 레이아웃 Inflater
     * @param parent 상위 View Group
     * @param attachToParent Parent ViewGroup에 등록 여부
     * @return ViewBinding 객체
     */
    @NonNull
    public static WebViewRetryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false, so the returned view is the new root itself. When a
        // parent is given, it only supplies layout params.
        View root = inflater.inflate(R.layout.web_view_retry, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return WebViewRetryBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static WebViewRetryBinding bind(@NonNull View rootView) {
        // Children are checked in the order title, icon, message, button. The first one missing
        // throws a NullPointerException whose message is the fixed prefix plus that ID's resource
        // name. For example, a layout lacking retryIcon fails on the second check, and
        // retryMessage is never looked up.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.retryTitle);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.retryTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.retryIcon);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.retryIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.retryMessage);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.retryMessage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast on assignment throws ClassCastException if the view with this ID is not a
        // WebViewRetryButton.
        WebViewRetryButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
        if (retryButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.retryButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
        // only after all four children were found.
        return new WebViewRetryBinding(
                (LinearLayout) rootView,
                titleText,
                iconImage,
                messageText,
                retryButton
        );
    }
}
