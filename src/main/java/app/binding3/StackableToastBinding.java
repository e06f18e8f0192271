/*
 * Binds the stackable toast layout, including a nested image button group bound through
 * ImageButtonGroupBinding. inflate creates the tree and hands its root to bind. bind checks the
 * IDs one after another, binds the action bar subtree as its own binding, then builds this object
 * from all the results. A failure anywhere, here or inside the nested bind, aborts with an
 * exception and returns no binding. Callers reach the bar's buttons through actionBar, for example
 * actionBar.closeButton.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.common.recyclerview.StackableToastRecyclerView;
import com.pririnor.payapp.feature.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Toast 목록 ViewBinding
 */
public final class StackableToastBinding implements ViewBinding {

    /**
     * Same reference as wrapper, since both are filled from rootView cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final View separator;
    /**
     * A nested binding, not a view. Its own root is the view found by the toastActionBar ID.
     */
    @NonNull
    public final ImageButtonGroupBinding actionBar;
    @NonNull
    public final ConstraintLayout wrapper;
    @NonNull
    public final View overlay;
    @NonNull
    public final StackableToastRecyclerView toastList;
    @NonNull
    public final View statusBar;

    /**
     * @param root 루트 뷰
     * @param frame 프레임 레이아웃
     * @param content 내용
     * @param separator 구분선
     * @param actionBar 액션 바
     * @param wrapper 감싸는 뷰
     * @param overlay 오버레이 처리
     * @param toastList 토스트 목록
     * @param statusBar 상태 바 영역
     */
    public StackableToastBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frame,
            @NonNull ConstraintLayout content,
            @NonNull View separator,
            @NonNull ImageButtonGroupBinding actionBar,
            @NonNull ConstraintLayout wrapper,
            @NonNull View overlay,
            @NonNull StackableToastRecyclerView toastList,
            @NonNull View statusBar
    ) {
        this.root = root;
        this.frame = frame;
        this.content = content;
        this.separator = separator;
        this.actionBar = actionBar;
        this.wrapper = wrapper;
        this.overlay = overlay;
        this.toastList = toastList;
        this.statusBar = statusBar;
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
    public static StackableToastBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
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
    public static StackableToastBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false, so inflate returns the new root. The attachToParent flag alone
        // decides whether it is added below.
        View root = inflater.inflate(R.layout.stackable_toast, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return StackableToastBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static StackableToastBinding bind(@NonNull View rootView) {
        // IDs are checked in field order, and the first one missing throws a NullPointerException
        // with that resource name appended. For example, a tree without toastFrame fails here and
        // nothing later is looked up.
        FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.toastFrame);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastFrame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.toastContent);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View separator = ViewBindings.findChildViewById(rootView, R.id.toastSeparator);
        if (separator == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastSeparator);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Typed only as View because the nested binding, not this class, decides which views the
        // bar must contain.
        View actionBarRootView = ViewBindings.findChildViewById(rootView, R.id.toastActionBar);
        if (actionBarRootView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastActionBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs the nested lookups before overlay, toastList and statusBar are checked. A missing
        // back button inside the bar is therefore reported ahead of a missing overlay. This call
        // also casts the bar root to ConstraintLayout.
        ImageButtonGroupBinding actionBar = ImageButtonGroupBinding.bind(actionBarRootView);
        // Casts before the remaining lookups, so a root of another type throws ClassCastException
        // before overlay is looked for.
        ConstraintLayout wrapper = (ConstraintLayout) rootView;
        View overlay = ViewBindings.findChildViewById(rootView, R.id.toastOverlay);
        if (overlay == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastOverlay);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The assignment casts the found view to StackableToastRecyclerView, so a view of another
        // class under this ID throws ClassCastException.
        StackableToastRecyclerView toastList = ViewBindings.findChildViewById(rootView, R.id.toastList);
        if (toastList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastList);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View statusBar = ViewBindings.findChildViewById(rootView, R.id.toastStatusBar);
        if (statusBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toastStatusBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new StackableToastBinding(
                (ConstraintLayout) rootView,
                frame,
                content,
                separator,
                actionBar,
                wrapper,
                overlay,
                toastList,
                statusBar
        );
    }
}
