/*
 * Filled by the request code: setContent stores a body, and the setResultCode overloads record a
 * failure. mStat starts as SUCCESS, so an instance never marked as failed reads as a success.
 * LoginResult.setResponseData reads isSuccess, mStat, mErrorDetail and mContent.
 */
package com.navercorp.nid.login.api.model;

import androidx.annotation.Keep;

import java.io.InterruptedIOException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Raw reply of a login server request: the body text, the response headers and the cookies the
 * server set, or the reason why no reply came.
 */
@Keep
public class ResponseData {

    @Keep
    public enum ResponseDataStat {
        SUCCESS,
        CANCEL,
        CONNECTION_FAIL,
        CONNECTION_TIMEOUT,
        NO_PEER_CERTIFICATE,
        EXCEPTION_FAIL
    }

    public ResponseDataStat mStat = ResponseDataStat.SUCCESS;
    public String mContent;
    public String mErrorDetail;
    public Map<String, List<String>> mHeaders = new HashMap<>();
    public List<String> mCookieList = new ArrayList<>();

    public void setContent(String content, Map<String, List<String>> headers) {
        mContent = content;
        // Headers are never null after this call; a null map becomes an empty one.
        mHeaders = headers != null ? headers : new HashMap<>();
    }

    public void setResultCode(ResponseDataStat stat, String detail) {
        mStat = stat;
        mErrorDetail = detail;
    }

    /** Records why a request failed, from the exception it threw. */
    public void setResultCode(Throwable throwable) {
        // A null throwable gives EXCEPTION_FAIL with a null detail.
        setResultCode(statOf(throwable), throwable != null ? throwable.toString() : null);
    }

    public boolean isSuccess() {
        return mStat == ResponseDataStat.SUCCESS;
    }

    static ResponseDataStat statOf(Throwable throwable) {
        // Order matters: SocketTimeoutException is an InterruptedIOException and
        // SSLPeerUnverifiedException is an IOException. Testing the broader types first would turn
        // a timeout into CANCEL and a certificate error into CONNECTION_FAIL.
        if (throwable instanceof SocketTimeoutException) {
            return ResponseDataStat.CONNECTION_TIMEOUT;
        }
        if (throwable instanceof SSLPeerUnverifiedException) {
            return ResponseDataStat.NO_PEER_CERTIFICATE;
        }
        if (throwable instanceof InterruptedIOException || throwable instanceof InterruptedException) {
            return ResponseDataStat.CANCEL;
        }
        if (throwable instanceof IOException) {
            return ResponseDataStat.CONNECTION_FAIL;
        }
        return ResponseDataStat.EXCEPTION_FAIL;
    }
}
