/*
 * A single-method event for a failed write caused by low storage.
 */
package com.fenrelor.syb.manager.event;

/** Notified through EventCenter when a write fails for lack of storage space. */
public interface INotEnoughStorageEvent {
    void onNotEnoughStorage();
}
