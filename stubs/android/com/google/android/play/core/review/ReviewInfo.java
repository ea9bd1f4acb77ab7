/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which Maven Central does
 * not serve and whose Play Store side is not rebuilt here: the handle of a review flow.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
