package callback;

public interface Callbacks<T> {

    /**
     * Listener declares its own T, independent of the enclosing Callbacks T.
     */
    static
    interface Listener<T> {
        void onResult(Outcome<T> result);
    }
}
