// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
// launch hands the code to the host's MPMService for decoding and reports its answer; handled
// action payloads are kept in memory, since no wallet page can be shown here.
package com.iap.android.mppclient.mpm;

import android.content.Context;

import com.iap.android.mppclient.basic.callback.Callback;
import com.iap.android.mppclient.basic.model.DecodeServiceParams;
import com.iap.android.mppclient.basic.model.DecodeServiceResult;
import com.iap.android.mppclient.mpm.model.ActionParams;
import com.iap.android.mppclient.mpm.model.LaunchParams;
import com.iap.android.mppclient.mpm.model.LaunchResult;
import com.iap.android.mppclient.mpm.service.MPMService;

import java.util.ArrayList;
import java.util.List;

public class AlipayPlusClientMPM {
    private static final AlipayPlusClientMPM INSTANCE = new AlipayPlusClientMPM();

    public MPMService mpmService;
    private final List<String> handledActions = new ArrayList<>();

    public static AlipayPlusClientMPM getInstance() {
        return INSTANCE;
    }

    public void launch(Context context, LaunchParams params, Callback<LaunchResult> callback) {
        if (mpmService == null) {
            callback.onFailure("SERVICE_NOT_SET", "no MPMService set");
            return;
        }
        DecodeServiceParams decodeParams = new DecodeServiceParams();
        decodeParams.codeValue = params.url;
        mpmService.decode(decodeParams, new Callback<DecodeServiceResult>() {
            @Override
            public void onSuccess(DecodeServiceResult result) {
                LaunchResult launchResult = new LaunchResult();
                launchResult.sdkActionPayload = result == null ? null : result.sdkActionPayload;
                if (launchResult.sdkActionPayload != null) {
                    ActionParams action = new ActionParams();
                    action.context = context;
                    action.sdkActionPayload = launchResult.sdkActionPayload;
                    handleAction(action);
                }
                callback.onSuccess(launchResult);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    public void handleAction(ActionParams params) {
        synchronized (handledActions) {
            handledActions.add(params.sdkActionPayload);
        }
    }

    /** Action payloads handled so far, oldest first. */
    public List<String> getHandledActions() {
        synchronized (handledActions) {
            return new ArrayList<>(handledActions);
        }
    }
}
