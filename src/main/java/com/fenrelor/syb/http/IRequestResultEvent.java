/*
 * Callbacks for API results that are delivered through EventCenter rather than a ResultCallback.
 * Success brings the ApiResponse, failure brings the RequestData, and onRequestCompleted follows
 * either one.
 */
package com.fenrelor.syb.http;

import unnamed.ApiResponse;
import unnamed.RequestData;
import unnamed.RequestResult;

/** What a screen hears about API requests sent without a ResultCallback (through EventCenter). */
public interface IRequestResultEvent {
    void onRequestSuccess(ApiResponse response);

    void onRequestFailure(RequestData data);

    /** After the success or the failure. */
    void onRequestCompleted(RequestResult result);
}
