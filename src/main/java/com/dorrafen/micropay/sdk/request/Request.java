/*
 * Runnable HTTP request that POSTs to requestUrl with empty parameters through HttpsClient and
 * reports the outcome to an IResponseHandler. run uses a binary handler for URLs ending in .png or
 * .jpg and a JSON handler for all others. Every callback passes this request, a code of 0 for
 * success or -1 for failure, and the payload or Throwable. Subclasses such as DownloadPicReq set
 * requestUrl in their constructors.
 */
package com.dorrafen.micropay.sdk.request;

import android.content.Context;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dorrafen.micropay.util.HttpsClient;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Request implements Runnable {
	protected String TAG = "Request";
	
	protected IResponseHandler respHandler;
	
	protected Context context;

	/**
	 * Defaults to an empty string, so run does not see null unless a subclass assigns it; an empty
	 * URL takes the JSON path.
	 */
	protected String requestUrl = "";
	
	private boolean isFinished;
	
	public Request(IResponseHandler respHandler, Context context) {
		this.context = context;
		this.respHandler = respHandler;
	}

	@Override
	public void run() {
		// The suffix test is exact and case-sensitive, so "a.PNG" or "a.jpeg" go to the JSON
		// handler.
		if (requestUrl.endsWith(".png") || requestUrl.endsWith(".jpg")) {
		     // Only responses whose Content-Type matches one of these reach onSuccess; others arrive
		     // as failures.
		     String[] allowedTypes = new String[] { "image/png(;.*)?", "image/jpeg(;.*)?" };  
			HttpsClient.post(requestUrl, new RequestParams(), new BinaryHttpResponseHandler(allowedTypes) {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
					// Each callback does nothing when respHandler is null.
					if(respHandler != null){
						respHandler.handleResponse(Request.this, 0, binaryData);
					}
				}

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    if(respHandler != null){
                        respHandler.handleResponse(Request.this, -1, error);
                    }
                }
            });
		}	
		else {
		    // JSON failures forward only the Throwable; any error body, whether array, object or
		    // text, is dropped.
		    HttpsClient.post(requestUrl, new RequestParams(), new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
					if(respHandler != null){
						respHandler.handleResponse(Request.this, 0, response);
					}
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					if(respHandler != null){
						respHandler.handleResponse(Request.this, 0, response);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,  Throwable throwable, JSONArray errorResponse) {
					if(respHandler != null){
						respHandler.handleResponse(Request.this, -1, throwable);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,  Throwable throwable, JSONObject errorResponse) {
					if(respHandler != null){
						respHandler.handleResponse(Request.this, -1, throwable);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					if(respHandler != null){
						respHandler.handleResponse(Request.this, -1, throwable);
					}
				}
			});
		}
		
		// This flag is set when post returns, regardless of whether any handler callback has run.
		this.isFinished = true;
	}

	public boolean isFinished() {
		return isFinished;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

}
