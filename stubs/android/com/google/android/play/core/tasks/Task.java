/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which Maven Central does
 * not serve and whose Play Store side is not rebuilt here: a finished, successful
 * task; a listener added to it runs at once.
 */
package com.google.android.play.core.tasks;

public class Task<ResultT> {

    private final ResultT result;

    private Task(ResultT result) {
        this.result = result;
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }

    /**
     * Tasks of this stand-in do not fail, so the listener is never called.
     */
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
