package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex SDK's callback into a page's JavaScript (the Weex SDK is not served here).
 */
public interface JSCallback {
    /** Hands data to the page and keeps the callback usable for later calls. */
    void invokeAndKeepAlive(Object data);
}
