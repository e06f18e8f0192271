package network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the offerwall SDK. Requests are POSTed to the given URL as a form of the given
 * parameters ({@link #request}) or as a multipart form with files ({@link #upload}), on OkHttp's
 * worker threads. A request in flight can be cancelled by its URL ({@link #cancel}); a cancelled
 * request reports nothing.
 */
public class HttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Scheme, host and port of the offerwall server that answers in place of the hosts the SDK's URLs
     * name (their paths are kept); null sends each request to its own URL.
     */
    public static String SERVER_URL = null;

    /** Calls in flight by URL, shared by all instances so any instance can cancel them. */
    private static final Map<String, Call> CALLS = new ConcurrentHashMap<>();

    public void request(String url, Map<String, String> params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        enqueue(url, form.build(), callback);
    }

    /**
     * Sends params as form fields and each entry of files (field name to bytes) as a file part,
     * named by the entry of fileNames with the same key.
     */
    public void upload(String url, Map<String, String> params, Map<String, byte[]> files,
                       Map<String, String> fileNames, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.addFormDataPart(e.getKey(), e.getValue());
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                if (e.getValue() == null) continue;
                String name = fileNames != null && fileNames.get(e.getKey()) != null ? fileNames.get(e.getKey()) : e.getKey();
                body.addFormDataPart(e.getKey(), name,
                        RequestBody.create(e.getValue(), MediaType.parse("image/jpeg")));
            }
        }
        enqueue(url, body.build(), callback);
    }

    /** Cancels the request in flight to url, if any. */
    public void cancel(String url) {
        Call call = CALLS.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    private void enqueue(String url, RequestBody body, HttpCallback callback) {
        Request request;
        try {
            String target = SERVER_URL == null ? url : url.replaceFirst("^https?://[^/]+", SERVER_URL);
            request = new Request.Builder().url(target).post(body).build();
        } catch (IllegalArgumentException e) {
            if (callback != null) callback.onFailure(-1, e.getMessage());
            return;
        }
        Call call = CLIENT.newCall(request);
        CALLS.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                CALLS.remove(url, c);
                if (c.isCanceled() || callback == null) return;
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                CALLS.remove(url, c);
                if (callback == null) {
                    response.close();
                    return;
                }
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody != null ? responseBody.string() : "";
                    if (response.isSuccessful()) {
                        callback.onSuccess(text);
                    } else {
                        callback.onFailure(response.code(), response.message());
                    }
                } catch (IOException e) {
                    callback.onFailure(response.code(), e.getMessage());
                }
            }
        });
    }
}
