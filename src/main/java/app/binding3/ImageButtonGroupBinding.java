/*
 * Binds the image button group layout: the back, forward, reload and close buttons, their
 * container and a divider. inflate creates the tree from its layout and always ends in bind. bind
 * also accepts any tree that already holds these IDs, so a group embedded in a larger layout can
 * be bound on its own. Every field is resolved once at bind time and is final, so it never changes
 * afterwards.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;
import com.pririnor.payapp.feature.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 이미지 버튼 그룹 레이아웃 ViewBinding
 */
public final class ImageButtonGroupBinding implements ViewBinding {

    /**
     * This is the cast rootView from bind. Unlike container, it is the group's top view rather
     * than a child found by ID.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButtonFixedIconSize backButton;
    @NonNull
    public final ImageButtonFixedIconSize forwardButton;
    @NonNull
    public final ImageButtonFixedIconSize reloadButton;
    /**
     * Found under the root by the buttonContainer ID, so it is a different view from root.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButtonFixedIconSize closeButton;
    @NonNull
    public final View divider;

    /**
     * @param root 루트 뷰
     * @param backButton 뒤로 가기 버튼
     * @param forwardButton 앞으로 가기 버튼
     * @param reloadButton 새로고침 버튼
     * @param container 컨테이너
     * @param closeButton 닫기 버튼
     * @param divider 구분선 뷰
     */
    public ImageButtonGroupBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButtonFixedIconSize backButton,
            @NonNull ImageButtonFixedIconSize forwardButton,
            @NonNull ImageButtonFixedIconSize reloadButton,
            @NonNull ConstraintLayout container,
            @NonNull ImageButtonFixedIconSize closeButton,
            @NonNull View divider
    ) {
        this.root = root;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.container = container;
        this.closeButton = closeButton;
        this.divider = divider;
    }

    /**
     * @return 루트 뷰
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * LayoutInflater로 ViewBinding 객체를 생성 합니다.
     * @param inflater 레이아웃 Inflater
     * @return ViewBinding 객체
     */
    @NonNull
    public static ImageButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, leaving layout params to whoever adds
        // the root later.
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
    public static ImageButtonGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, and the real attach happens below only when
        // attachToParent is set. As a result the returned view is always the inflated root, never
        // parent.
        View root = inflater.inflate(R.layout.image_button_group, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true. A null parent throws
            // NullPointerException here, after inflation has already run.
            parent.addView(root);
        }
        return ImageButtonGroupBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static ImageButtonGroupBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing ID. The exception message is
        // the fixed prefix followed by the resource name of that ID. For example, for a tree
        // lacking backButton the message names the backButton entry, and no later IDs are checked.
        ImageButtonFixedIconSize backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.backButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageButtonFixedIconSize forwardButton = ViewBindings.findChildViewById(rootView, R.id.forwardButton);
        if (forwardButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.forwardButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageButtonFixedIconSize reloadButton = ViewBindings.findChildViewById(rootView, R.id.reloadButton);
        if (reloadButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.reloadButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The generic result of findChildViewById is cast on assignment. A view with this ID that
        // is not a ConstraintLayout therefore throws ClassCastException rather than
        // NullPointerException.
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.buttonContainer);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(R.id.buttonContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageButtonFixedIconSize closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
        if (closeButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.closeButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.buttonDivider);
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(R.id.buttonDivider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView itself must be a ConstraintLayout. The lookups above never check its type, so a
        // wrong root type fails only at this cast, after all children were found.
        return new ImageButtonGroupBinding(
                (ConstraintLayout) rootView,
                backButton,
                forwardButton,
                reloadButton,
                container,
                closeButton,
                divider
        );
    }
}
