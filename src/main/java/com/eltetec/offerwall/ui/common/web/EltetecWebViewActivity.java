/*
 * Shows one web address in a WebView built by WebViewManager. The address is read from saved state
 * after the activity is recreated, and from the launching intent otherwise, under the same key. It
 * is written back on save, so a recreated activity reloads the same page. A progress dialog is
 * shown while a page loads and dismissed when loading finishes or fails, or when the activity is
 * destroyed. If the manager rejects the address, an info message is shown and the activity
 * finishes.
 */
package com.eltetec.offerwall.ui.common.web;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.base.EltetecRootActivity;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.DialogUtils;

import offerwall.OfferwallUtils;

public class EltetecWebViewActivity extends EltetecRootActivity {
    private AppCompatImageButton backButton;
    private LinearLayoutCompat container;
    /**
     * Created in bindViews and shared by the load callbacks and onDestroy.
     */
    private Dialog dialog;

    private String url;

    private void setListeners() {
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });
    }

    private void bindViews() {
        backButton = findViewById(R.id.eltetec_back);
        container = findViewById(R.id.eltetec_webview_container);
        // The dialog must exist before init runs, because the manager's callbacks use it.
        dialog = DialogUtils.createProgressDialog(this);
        setListeners();
    }

    private void init() {
        WebViewManager webViewManager = new WebViewManager(
                this,
                new WebViewListener() {
                    @Override
                    public void onLoadFinished() {
                        OfferwallUtils.dismissDialog(dialog);
                    }

                    @Override
                    public void onLoadStarted() {
                        OfferwallUtils.showDialog(dialog);
                    }

                    @Override
                    public void onClose() {
                        // Called from the WebViewManager constructor when the address is empty or
                        // invalid, while init is still running. The activity finishes, but
                        // createView still runs afterwards.
                        OfferwallUtils.showInfoNotFound(EltetecWebViewActivity.this);
                        finish();
                    }
                },
                url
        );

        View view = webViewManager.createView();
        // The view is attached only when inflation produced one.
        if (view != null) {
            container.addView(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent extra, so a recreated activity keeps the
            // address it already had.
            url = savedInstanceState.getString("ELTETEC_OFFERWALL_WEBVIEW_URL");
        } else if (getIntent() != null) {
            url = getIntent().getStringExtra("ELTETEC_OFFERWALL_WEBVIEW_URL");
        }
        // The layout must be set before bindViews looks up views, and bindViews must run before
        // init, which needs the container and the dialog.
        setContentView(R.layout.eltetec_activity_webview);
        setupEdgeToEdge(findViewById(android.R.id.content).getRootView());
        bindViews();
        init();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("ELTETEC_OFFERWALL_WEBVIEW_URL", url);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the progress dialog is not left showing when the activity goes
        // away.
        OfferwallUtils.dismissDialog(dialog);
        super.onDestroy();
    }
}
