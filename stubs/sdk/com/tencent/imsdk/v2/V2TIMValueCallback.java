// Stands in for the Tencent IM SDK's V2TIMValueCallback: the answer to an IM request.
package com.tencent.imsdk.v2;

/**
 * There is no onError here, unlike the IM SDK's callback.
 */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);
}
