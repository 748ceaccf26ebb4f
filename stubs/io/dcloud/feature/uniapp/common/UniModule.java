package io.dcloud.feature.uniapp.common;

/**
 * Stand-in for the uni-app runtime's module base (DCloud's SDK is not served here).
 * The runtime sets {@link #mUniSDKInstance} before it calls the module's @UniJSMethod methods.
 */
public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
