package api;

/**
 * Receives the outcome of an ApiCall on the main thread.
 */
public interface ApiCallback<T> {
    /**
     * ApiCall posts exactly one of these two per request.
     */
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
