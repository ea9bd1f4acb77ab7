/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which Maven Central does
 * not serve and whose Play Store side is not rebuilt here: called when a task finishes.
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
