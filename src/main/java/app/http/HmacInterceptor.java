/*
 * Rewrites each outgoing request's URL before it is sent. When signRequests is on and the gateway
 * holder has a provider, the URL is replaced by the provider's modifyUrl result. Otherwise the
 * same URL string is parsed back unchanged. Everything else in the request is copied as it is.
 */
package app.http;

import com.naver.android.techfinlib.common.GatewayHolder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截http请求，对地址进行签名
 */
public class HmacInterceptor implements Interceptor {

    public static final String tag = "HmacInterceptor";

    public boolean signRequests;

    public HmacInterceptor(boolean signRequests) {
        this.signRequests = signRequests;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl originUrl = request.url();
        Request request1 = null;

        try {
            final String queryUrl = originUrl.toString();
            String url = queryUrl;

            if (signRequests) {
                GatewayHolder holder = GatewayHolder.INSTANCE;

                if (holder.getProvider() != null) {
                    String hmacUrl = holder.getProvider().modifyUrl(queryUrl);
                    originUrl = HttpUrl.get(hmacUrl);
                } else {
                    originUrl = HttpUrl.get(url);
                }
            } else {
                originUrl = HttpUrl.get(url);
            }
        } catch (Exception e) {
            // Any exception from modifyUrl or parsing lands here before originUrl is reassigned,
            // so it still holds the request's own URL and the request goes out unsigned.
            e.printStackTrace();
        }

        request1 = request
                .newBuilder()
                .url(originUrl)
                .build();

        return chain.proceed(request1);
    }

}
