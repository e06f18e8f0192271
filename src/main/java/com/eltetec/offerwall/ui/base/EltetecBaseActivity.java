/*
 * Base screen for offerwall activities. It reads a UserInfo from saved state or the launching
 * intent, inflates the subclass layout, and builds a header and a tab view from subclass hooks.
 * onCreate restores offerInfo, sets the content view, sets up edge-to-edge for the root view and
 * runs init. init applies orientation, binds views and adds the header, puts the tab view into the
 * container, and wires the back button, in that order. The tab view calls refreshHeader to show
 * the header and set the title. Returning to the screen refreshes the offerwall, and a missing
 * UserInfo or tab view ends the activity.
 */
package com.eltetec.offerwall.ui.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.common.impl.EltetecCloseImpl;
import com.eltetec.offerwall.ui.custom.basic.BasicTabView;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.Logger2;
import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import androidx.core.content.ContextCompat;
import userdata.UserInfo;

public abstract class EltetecBaseActivity extends EltetecRootActivity {
    protected UserInfo offerInfo;
    private LinearLayoutCompat container;
    private LinearLayoutCompat headerView;
    private RelativeLayout headerContainer;
    private AppCompatTextView titleView;
    private AppCompatImageView titleImage;
    private AppCompatImageButton backButton;
    private EltetecBaseTabView tabView;
    /**
     * False until the first onResume, so later resumes can tell a return to the screen apart from
     * the first showing.
     */
    private boolean resumed;

    /**
     * The created header goes into eltetec_header, so the content layout must contain that id.
     */
    private void addHeader() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = createHeader(inflater);
        headerView.addView(view);
    }

    private void setupHeader() {
        tabView = createTabView();
        // The header is made visible and given its title only when the tab view calls back through
        // this hook; init itself never calls updateTitle.
        tabView.setHeaderImpl(this::refreshHeader);

        // Closing from the tab view just finishes the activity, a permission denial goes through
        // closeWithForce instead, and onAction does nothing here.
        View view = tabView.getView(new EltetecCloseImpl() {
            @Override
            public void onAction() { }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onPermissionDenied() {
                OfferwallUtils.closeWithForce(EltetecBaseActivity.this);
            }
        });

        if (view != null) {
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            container.addView(view);
        } else {
            // If the tab view produced no view there is nothing to show, so the screen reports
            // missing info and finishes.
            finishWithError();
        }
    }

    private void setupBackButton() {
        if (hasBackButton()) {
            backButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    finish();
                }
            });
        }
    }

    private void init() {
        // Nothing below can run without a UserInfo, so the screen shows the info-not-found message
        // and finishes.
        if (offerInfo == null) {
            finishWithError();
            return;
        }

        // Order matters: bindViews must find container before setupHeader adds the tab view to it,
        // and setupBackButton uses the backButton found by bindViews.
        applyConfig();
        bindViews();
        setupHeader();
        setupBackButton();
    }

    private void bindViews() {
        container = findViewById(R.id.eltetec_container);
        headerView = findViewById(R.id.eltetec_header);
        // Adding the header before the lookups below lets those lookups find views defined in the
        // header layout.
        addHeader();

        headerContainer = findViewById(R.id.eltetec_header_container);
        if (DeviceUtils.isNaverPay(this)) {
            // Header colours change only when that device check passes: categories 6 and 5 each
            // get their own colour, and any other category keeps the layout's background.
            if (offerInfo.getCategory() == 6) {
                headerContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.eltetec_offerwall_naver_simple_header_bg));
            } else if (offerInfo.getCategory() == 5) {
                headerContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.eltetec_offerwall_naver_game_header_bg));
            }
        }
        titleView = findViewById(R.id.eltetec_header_title);
        titleImage = findViewById(R.id.eltetec_header_image_title);
        backButton = findViewById(R.id.eltetec_back);

        applyTitleGravity();
        setupContent();
    }

    private void applyTitleGravity() {
        boolean openable = OfferwallUtils.isOpenable(offerInfo);
        // Only the openable case changes the gravity; otherwise the title keeps the gravity set in
        // the layout.
        if (openable) {
            titleView.setGravity(Gravity.START);
        }
    }

    private void updateTitle() {
        // When a title image resource exists, it replaces the text title and the method returns
        // early, skipping the text and tablet sizing. An id of 0 means no image, so the text is
        // shown and the image hidden. Layouts without the image view go straight to the text.
        if (titleImage != null) {
            int resId = OfferwallUtils.getTitleImage(offerInfo);
            if (resId != 0) {
                titleView.setVisibility(View.GONE);
                titleImage.setVisibility(View.VISIBLE);
                titleImage.setImageResource(resId);
                return;
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleImage.setVisibility(View.GONE);
            }
        }

        // Title order: the subclass title first, then the publisher title when hasInfo passes. If
        // both are empty, the existing text stays.
        if (!TextUtils.isEmpty(getTitleText())) {
            titleView.setText(getTitleText());
        } else if (OfferwallUtils.hasInfo(offerInfo)) {
            if (!TextUtils.isEmpty(offerInfo.getPublisher().getTitle())) {
                titleView.setText(offerInfo.getPublisher().getTitle());
            }
        }

        // Tablets get a 20dp bold title, applied again on every refresh.
        if (DeviceUtils.isTablet(this)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        }
    }

    private void finishWithError() {
        OfferwallUtils.showInfoNotFound(this);
        finish();
    }

    private boolean isSingleTabLayout() {
        // True when view info exists and its count is at most 1. For example, a count of 1 gives
        // true and a count of 2 gives false. onDestroy destroys the tab view only in this case.
        return OfferwallUtils.hasViewInfo(offerInfo) && 1 >= offerInfo.getViewInfo().getCount();
    }

    private void refreshHeader() {
        // A GONE header container is made visible on refresh. The null check covers a call that
        // comes before bindViews has found the container.
        if (headerContainer != null && headerContainer.getVisibility() == View.GONE) {
            headerContainer.setVisibility(View.VISIBLE);
        }
        updateTitle();
    }

    private void applyConfig() {
        OfferwallUtils.setOrientationByLandscape(this, offerInfo);
    }

    public View createDefaultHeader(LayoutInflater inflater) {
        return inflater.inflate(R.layout.eltetec_header_default, null, false);
    }

    public int getDefaultLayoutId() {
        return R.layout.eltetec_activity_default;
    }

    public abstract View createHeader(LayoutInflater inflater);
    public abstract int getContentLayoutId();
    public abstract void setupContent();
    public abstract boolean hasBackButton();
    public abstract String getTitleText();
    public abstract EltetecBaseTabView createTabView();

    public boolean shouldShowHeader() {
        return true;
    }

    public EltetecBaseTabView createDefaultTabView() {
        return new BasicTabView(this, offerInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the intent, so a recreated activity uses the UserInfo
        // stored by onSaveInstanceState, not the launch extra.
        if (savedInstanceState != null) {
            offerInfo = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
        } else if (getIntent() != null) {
            offerInfo = (UserInfo) getIntent().getSerializableExtra(UserInfo.EXTRA_NAME);
        }

        // The content layout must contain eltetec_container and eltetec_header, since bindViews
        // uses them without null checks.
        setContentView(getContentLayoutId());

        View root = findViewById(R.id.eltetec_root_view);
        setupEdgeToEdge(root);

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabView != null && isSingleTabLayout()) {
            tabView.destroyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (offerInfo == null) {
            Logger2.debug(EltetecBaseActivity.class.getSimpleName(), "userInfo null");
            finish();
            return;
        }
        // The offerwall is refreshed only when returning, not on the first resume.
        if (resumed) {
            if (tabView != null) {
                tabView.refreshOfferwall();
            }
        } else {
            resumed = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (offerInfo != null) {
            // Storing the UserInfo here is what lets onCreate restore it after the activity is
            // recreated.
            outState.putSerializable(UserInfo.EXTRA_NAME, offerInfo);
        }
    }

    public void setTitle(String title) {
        // Empty titles are ignored, and a call made before bindViews has found titleView does
        // nothing.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        }
    }
}
