package com.dorrafen.micropay.util;

import org.json.JSONObject;

/**
 * Receives the gateway's replies for one screen; SdkClient.post hands each reply on with the
 * service name of the request it answers.
 */
public abstract class HttpsResponseHandler {

    /**
     * False: the progress dialog shown by post closes when the reply arrives. True: it stays until
     * the handler closes it.
     */
    public boolean ctrProgress;

    /**
     * statusCode is 200 with a parsed reply, or the HTTP status (0 without a connection) and the
     * error.
     */
    public abstract void handResponse(int statusCode, String service, JSONObject response, Throwable error);
}
