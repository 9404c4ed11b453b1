// Stand-in for the Play in-app review error raised when the Play Store is missing.
package com.google.android.play.core.review;

public class ReviewException extends Exception {

    public ReviewException() {
        super("Review service unavailable: Play Store not installed");
    }
}
