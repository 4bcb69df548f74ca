/*
 * Ties a fragment to EventCenter for its whole life: onCreate registers it as a handler, and
 * onDestroy removes both that handler and every handler registered with the fragment as source.
 * The three final request callbacks drop results once the fragment is detached. Otherwise they
 * pass each result, with the request's int tag, to the overridable OnUI hooks, where subclasses
 * switch on the tag. The failure and success hooks close the shared loading dialog by default, so
 * an override should call super or dismiss the dialog itself.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.ApiResponse;
import unnamed.DialogUtil;
import unnamed.RequestData;
import unnamed.RequestResult;

/**
 * The fragment twin of BaseActivity: receives request results through EventCenter while it exists
 * and hands them on by request tag; handlers registered with the fragment as source go with it.
 */
public class BaseFragment extends Fragment implements IRequestResultEvent {

    /** Page name for statistics. */
    public String myTag = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.addHandler(this);
    }

    @Override
    public void onDestroy() {
        // Source handlers are removed first so nothing registered on the fragment's behalf
        // outlives it; the fragment's own handler goes next, before the platform teardown.
        EventCenter.removeSource(this);
        EventCenter.removeHandler(this);
        super.onDestroy();
    }

    /** Support 28 has no requireView(). */
    @NonNull
    public final View requireView() {
        View view = getView();
        // getView() is null outside the onCreateView to onDestroyView window; throwing here turns
        // a silent null into an immediate failure with a description.
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view (before onCreateView or after onDestroyView).");
        }
        return view;
    }

    @Override
    public final void onRequestCompleted(RequestResult requestResult) {
        // Results arriving when the fragment is no longer on an activity are dropped.
        if (isAdded()) {
            // The tag comes from the request object carried by the result, so subclasses can tell
            // concurrent requests apart.
            onRequestCompletedOnUI(requestResult, requestResult.getRequest().getTag());
        }
    }

    @Override
    public final void onRequestFailure(RequestData requestData) {
        if (isAdded()) {
            onRequestFailureOnUI(requestData, requestData.getRequest().getTag());
        }
    }

    @Override
    public final void onRequestSuccess(ApiResponse apiResponse) {
        if (isAdded()) {
            onRequestSuccessOnUI(apiResponse, apiResponse.getRequest().getTag());
        }
    }

    public void onRequestCompletedOnUI(RequestResult requestResult, int requestTag) {
    }

    /** The hosting BaseActivity gets the same failure and shows the error; the fragment only closes the loading dialog. */
    public void onRequestFailureOnUI(RequestData requestData, int requestTag) {
        DialogUtil.dismissLoading();
    }

    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        DialogUtil.dismissLoading();
    }
}
