/*
 * A single-method event for the home page's suggested search word.
 */
package com.fenrelor.syb.manager.event;

/** The home page's suggested search word changed. */
public interface ISearchKeyEvent {
    /**
     * keyword is the new suggestion.
     */
    void onSearchKeyChange(String keyword);
}
