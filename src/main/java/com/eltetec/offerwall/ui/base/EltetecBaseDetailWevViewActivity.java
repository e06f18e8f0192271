/*
 * Shows an offer's detail page in a web view below a header that subclasses supply, and closes
 * when the page asks to or has no history left. onCreate reads the offer, app key, URL and title
 * from saved state, or else from the launching intent. It then applies orientation, sets the
 * subclass layout, sets up edge-to-edge on eltetec_root_view and calls init. init finishes the
 * activity at once if there is no offer or the URL is invalid. Otherwise it builds the views,
 * creates the WebViewManager and its loading dialog, wires the back button and registers the
 * system back callback. onSaveInstanceState writes the same keys back, so a recreated activity
 * reopens the same page.
 */
package com.eltetec.offerwall.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.common.web.WebViewListener;
import com.eltetec.offerwall.ui.common.web.WebViewManager;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;

import offerwall.OfferwallUtils;
import userdata.UserInfo;

public abstract class EltetecBaseDetailWevViewActivity extends EltetecRootActivity {
    private static final String TAG = "EltetecBaseDetailWevViewActivity";
    private LinearLayoutCompat headerContainer;
    private AppCompatImageButton backButton;

    private AppCompatTextView titleView;
    private LinearLayoutCompat webViewContainer;

    protected UserInfo offer;
    private String detailUrl;
    private String appKey;
    private String title;
    private Dialog loadingDialog;

    private WebViewManager webViewManager;

    /**
     * System back first walks the web view's own history and finishes only when there is none
     * left. The callback is registered in init after initWebView, so webViewManager is already set
     * when it runs.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (webViewManager != null) {
                if (webViewManager.canGoBack()) {
                    webViewManager.goBack();
                } else {
                    finish();
                }
            }
        }
    };

    private void onPostInit() {

    }

    public void refreshOffer() {
        if (offer != null) {
            OfferwallUtils.applyOrientationFromStatus(offer);
        }
    }

    /**
     * Subclasses can return this from getLayoutId. That layout must provide every view id looked
     * up in initViews, and eltetec_root_view.
     */
    public int getDefaultLayoutId() {
        return R.layout.eltetec_detail_activity_webview_default;
    }

    public abstract int getLayoutId();

    /**
     * The result is added to eltetec_header. The title and back button are looked up afterwards,
     * so they may live in this view.
     */
    public abstract View createHeaderView(LayoutInflater inflater);

    /**
     * Inflating with a null parent drops the root's layout_ attributes, so the header takes the
     * default layout params of eltetec_header when addHeaderView adds it.
     */
    public View createDefaultHeaderView(LayoutInflater inflater) {
        Logger2.info(TAG, "getDefaultHeaderView");
        return inflater.inflate(R.layout.eltetec_header_default, null, false);
    }

    private void addHeaderView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View headerView = createHeaderView(inflater);
        headerContainer.addView(headerView);
    }

    /**
     * The on-screen back button finishes straight away and skips the web history that the system
     * back callback walks. The debounced listener keeps a double tap from acting twice.
     */
    private void setupBackButton() {
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    private void recordView() {
        OfferwallUtils.applyOrientationIfNeeded(this, offer);
    }


    /**
     * An offer and a valid URL are preconditions. Without them the activity finishes before any
     * view is looked up, so the view fields stay null.
     */
    private void init() {
        if (offer == null || !OfferwallUtils.isValidUrl(detailUrl)) {
            finish();
            return;
        }

        initViews();
        initWebView();
        setupBackButton();
        onPostInit();

        // The callback is tied to this activity's lifecycle, so the dispatcher removes it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }


    private void initViews() {
        headerContainer = findViewById(R.id.eltetec_header);
        webViewContainer = findViewById(R.id.eltetec_webview_container);

        // Must run after eltetec_header is found and before the title and back button are looked
        // up, because those may come from the added header.
        addHeaderView();

        RelativeLayout headerContainer = findViewById(R.id.eltetec_header_container);
        titleView = findViewById(R.id.eltetec_header_title);

        // A null or empty title from the intent or saved state falls back to the default detail
        // title string.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.eltetec_offerwall_detail_title);
        }
        backButton = findViewById(R.id.eltetec_back);
        applyTitleGravity();

        // eltetec_header_container is looked up after the header view has been added. If the
        // layout ships it as GONE, it is shown here.
        if (headerContainer.getVisibility() == View.GONE) {
            headerContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only openable offers get start-aligned titles. Other offers keep the gravity set in the
     * header layout.
     */
    private void applyTitleGravity() {
        if (OfferwallUtils.isOpenable(offer)) {
            titleView.setGravity(Gravity.START);
        }
    }

    private void initWebView() {
        // The listener reads the loadingDialog field when a load event fires, not when the
        // listener is built, so it uses the dialog assigned just below.
        webViewManager = new WebViewManager(this, new WebViewListener() {
            @Override
            public void onLoadFinished() {
                OfferwallUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onLoadStarted() {
                OfferwallUtils.showDialog(loadingDialog);
            }

            @Override
            public void onClose() {
                EltetecBaseDetailWevViewActivity.this.finish();
            }
        }, detailUrl);

        loadingDialog = DialogUtils.createProgressDialog(this);

        // If createView returns null, nothing is added and the container stays empty, but the
        // activity stays open.
        View webView = webViewManager.createView();
        if (webView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            webView.setLayoutParams(params);
            webViewContainer.addView(webView);
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("ELTETEC_OFFERWALL_APP_KEY", appKey);
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so after recreation the values come from
        // onSaveInstanceState rather than the original extras.
        if (savedInstanceState != null) {
            offer = (UserInfo) savedInstanceState.getSerializable(UserInfo.EXTRA_NAME);
            appKey = savedInstanceState.getString("ELTETEC_OFFERWALL_APP_KEY");
            detailUrl = savedInstanceState.getString("ELTETEC_OFFERWALL_WEBVIEW_DETAIL_URL");
            title = savedInstanceState.getString("ELTETEC_OFFERWALL_WEBVIEW_DETAIL_TITLE");
        } else if (getIntent() != null) {
            offer = (UserInfo) getIntent().getSerializableExtra(UserInfo.EXTRA_NAME);
            appKey = getIntent().getStringExtra("ELTETEC_OFFERWALL_APP_KEY");
            detailUrl = getIntent().getStringExtra("ELTETEC_OFFERWALL_WEBVIEW_DETAIL_URL");
            title = getIntent().getStringExtra("ELTETEC_OFFERWALL_WEBVIEW_DETAIL_TITLE");
        }

        Logger2.info(EltetecBaseDetailWevViewActivity.class.getSimpleName(), "detail webview appkey=" + appKey + ", url=" + detailUrl);

        // Orientation is applied before the layout is set. setupEdgeToEdge needs eltetec_root_view
        // from the subclass layout, and init may finish the activity.
        recordView();
        setContentView(getLayoutId());
        setupEdgeToEdge(findViewById(R.id.eltetec_root_view));
        init();
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so that it does not stay attached
        // to a window that is going away.
        OfferwallUtils.dismissDialog(loadingDialog);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The offer is only stored when present. The strings are stored even when null, and
        // reading a null back gives null, so a missing offer or URL again makes init finish.
        if (offer != null) {
            outState.putSerializable(UserInfo.EXTRA_NAME, offer);
        }

        outState.putString("ELTETEC_OFFERWALL_APP_KEY", appKey);
        outState.putString("ELTETEC_OFFERWALL_WEBVIEW_DETAIL_URL", detailUrl);
        outState.putString("ELTETEC_OFFERWALL_WEBVIEW_DETAIL_TITLE", title);
    }
}
