package com.fenrelor.syb.manager.event;

/** Notified through EventCenter when open web pages must reload (e.g. after a login changes the token). */
public interface IWebRefreshEvent {
    void onWebRefreshEvent();
}
