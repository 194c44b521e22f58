package com.lanmenex.syretro.data;

import androidx.core.util.Consumer;

/**
 * Result of a request: loading, success with data, or an error with a code and a message. The
 * on* methods run their consumer only for the matching state and return this state, so they can
 * be chained.
 */
public abstract class ViewState<T> {

    public static <T> ViewState<T> ofSuccess(T data) {
        return new Success<>(data);
    }

    public static <T> Error<T> ofError(int code, String message) {
        return new Error<>(code, message);
    }

    public static <T> ViewState<T> ofLoading() {
        return new Loading<>();
    }

    public ViewState<T> onSuccess(Consumer<T> consumer) {
        if (this instanceof Success) {
            consumer.accept(((Success<T>) this).data);
        }
        return this;
    }

    public ViewState<T> onError(Consumer<Error<T>> consumer) {
        if (this instanceof Error) {
            consumer.accept((Error<T>) this);
        }
        return this;
    }

    /**
     * Runs once the request has ended, after a success or an error. A loading state skips it.
     */
    public ViewState<T> onComplete(Consumer<Void> consumer) {
        if (!(this instanceof Loading)) {
            consumer.accept(null);
        }
        return this;
    }

    private static class Success<T> extends ViewState<T> {
        private final T data;

        private Success(T data) {
            this.data = data;
        }
    }

    private static class Loading<T> extends ViewState<T> {
    }

    public static class Error<T> extends ViewState<T> {
        public int code;
        public String message;
        /**
         * Optional tag a view model sets to tell screens how to react, for example "guide".
         */
        public String action;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
