/*
 * Builds unsent ApiCall objects for four backend endpoints, and a call goes out only when
 * setListener is called on it. Holder's single enum constant holds the one shared ApiClient.
 */
package api;

import com.jalmelia.superfastproxy.model.Ads;
import com.jalmelia.superfastproxy.model.Auth;
import com.jalmelia.superfastproxy.model.MainServer;
import com.jalmelia.superfastproxy.model.ServerResponseModel;

/**
 * The backend's endpoints. The base URL is the system property "api.base.url", read at each call.
 */
public final class ApiClient {
    public enum Holder {
        INSTANCE;

        private final ApiClient service = new ApiClient();

        public ApiClient getService() {
            return service;
        }
    }

    private static <T> ApiCall<T> get(String path, Class<T> type) {
        return new ApiCall<>(System.getProperty("api.base.url", "http://localhost:8089/") + path, type);
    }

    public ApiCall<MainServer> getMainServer() {
        return get("mainserver", MainServer.class);
    }

    public ApiCall<Auth> auth() {
        return get("auth", Auth.class);
    }

    public ApiCall<Ads> ads() {
        return get("ads", Ads.class);
    }

    public ApiCall<ServerResponseModel> getServers() {
        return get("servers", ServerResponseModel.class);
    }
}
