/*
 * Robolectric shadow for WebView that saves the URL and body of the latest postUrl call in public
 * fields, which PaymentTest reads once a wait sees them set.
 */
package com.brabefen.ecommerce;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's ShadowWebView has no postUrl(); this one records it. */
@Implements(WebView.class)
public class PostUrlRecordingShadowWebView extends ShadowWebView {
    public String lastPostUrl;
    public byte[] lastPostData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        lastPostUrl = url;
        lastPostData = postData;
    }
}
