package api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One GET request to the backend, mapped from JSON to type. setListener sends it off the main
 * thread and hands the outcome to the callback on the main thread.
 */
public final class ApiCall<T> {
    public final String url;
    private final Class<T> type;

    public ApiCall(String url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    /**
     * Each call sends a fresh request on a new thread, so calling this twice sends the request
     * twice.
     */
    public void setListener(ApiCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                // Gson gives null for an empty or JSON null body, which reaches the callback as a
                // null body.
                T body = new Gson().fromJson(reader, type);
                main.post(() -> callback.onResponse(this, new ApiResponse<>(body)));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(this, e));
            }
        }).start();
    }
}
