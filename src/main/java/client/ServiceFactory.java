package client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.api.RequestInterceptor;
import config.ApiEndpoints;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance of the app's own backend (ApiEndpoints.APP_URL).
 */
public class ServiceFactory {

    /** Runs Retrofit callbacks on the main thread, as Retrofit itself does on Android. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(RequestInterceptor.INSTANCE).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiEndpoints.APP_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit;
    }
}
