package api;

/**
 * A backend answer; body is null when the answer held no JSON value.
 */
public final class ApiResponse<T> {
    public final T body;

    /**
     * body is null for an empty or JSON null answer; check it before use.
     */
    public ApiResponse(T body) {
        this.body = body;
    }
}
