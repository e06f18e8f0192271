/*
 * Holds typed references to the views of the icon button bar layout, so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID, casts the root to ConstraintLayout and hands everything
 * to the constructor. The binding only keeps references, and the views stay in the hierarchy they
 * were inflated into.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.widget.ImageButtonFixedIconSize;
import com.pririnor.payapp.feature.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 아이콘 버튼 액션 바 레이아웃 ViewBinding
 */
public final class IconButtonBarBinding implements ViewBinding {

    /**
     * This is the same object as container, because bind passes the cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButtonFixedIconSize iconButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout container;

    /**
     * @param root 루트 뷰
     * @param frame 프레임
     * @param divider 구분선 뷰
     * @param iconButton 아이콘 버튼
     * @param titleText 제목 텍스트
     * @param container 컨테이너
     */
    public IconButtonBarBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull View divider,
            @NonNull ImageButtonFixedIconSize iconButton,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.frame = frame;
        this.divider = divider;
        this.iconButton = iconButton;
        this.titleText = titleText;
        this.container = container;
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
    public static IconButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached.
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
    public static IconButtonBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false and attaches by hand below. Passing parent still
        // lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.icon_button_bar, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return IconButtonBarBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static IconButtonBarBinding bind(@NonNull View rootView) {
        // Each required child is looked up under rootView in this order, and the first one missing
        // stops binding with a NullPointerException naming its resource. For example, a layout
        // without iconBarFrame fails here before the others are checked.
        FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.iconBarFrame);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iconBarFrame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.iconBarDivider);
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iconBarDivider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found view is cast to the declared type on assignment, so a view with this ID of
        // another class throws ClassCastException.
        ImageButtonFixedIconSize iconButton = ViewBindings.findChildViewById(rootView, R.id.iconBarButton);
        if (iconButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iconBarButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.iconBarTitle);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iconBarTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a ConstraintLayout, or this cast throws ClassCastException. The same
        // reference fills both root and container.
        ConstraintLayout container = (ConstraintLayout) rootView;
        return new IconButtonBarBinding(
                (ConstraintLayout) rootView,
                frame,
                divider,
                iconButton,
                titleText,
                container
        );
    }
}
