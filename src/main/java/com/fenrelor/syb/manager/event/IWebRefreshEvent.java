/*
 * Tells open web pages to load again. RAWebViewActivity answers by reloading its WebView.
 */
package com.fenrelor.syb.manager.event;

/** Notified through EventCenter when open web pages should load again (e.g. after a login). */
public interface IWebRefreshEvent {
    void onWebRefreshEvent();
}
