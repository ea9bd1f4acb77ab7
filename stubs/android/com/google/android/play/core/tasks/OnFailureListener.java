/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which Maven Central does
 * not serve and whose Play Store side is not rebuilt here: called when a task fails.
 */
package com.google.android.play.core.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
