/*
 * OkHttp interceptor on the shared client that rebuilds each outgoing request from its own URL,
 * method, body and headers and sends it on. As a result, the forwarded request matches the
 * incoming one in all four.
 */
package app.api;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Headers headers = request.headers();
        // newBuilder keeps the request's tags (as an unmodifiable copy) on the rebuilt request.
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers).build());
    }
}
