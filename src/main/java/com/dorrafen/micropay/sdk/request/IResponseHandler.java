package com.dorrafen.micropay.sdk.request;

/**
 * 请求响应处理接口。
 */
public interface IResponseHandler {

    /**
     * 处理请求响应。
     *
     * @param resp
     *         - 请求的响应信息。
     */
    public void handleResponse(Request req, int resultCode, Object resp);

}
