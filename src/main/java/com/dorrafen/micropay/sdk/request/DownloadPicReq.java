/*
 * Request for an image URL, so run fetches raw bytes; img carries the target view for the handler.
 */
package com.dorrafen.micropay.sdk.request;

import android.content.Context;
import android.widget.ImageView;

public class DownloadPicReq  extends Request{
	public ImageView img;
	public DownloadPicReq(IResponseHandler respHandler, Context context, String url, ImageView img) {
		super(respHandler, context);
		requestUrl = url;
		this.img = img;
	}
}
