package com.dorrafen.micropay.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * The one HTTP client that the gateway requests and the bank icon downloads share.
 */
public class HttpsClient {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Returns at once; the reply reaches the handler's callbacks later.
     */
    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }
}
