// Stand-in for the Play in-app review ReviewInfo: the token a review request hands back.
package com.google.android.play.core.review;

public class ReviewInfo {
}
