// Stands in for the cloud-gaming SDK's audio routing (com.tencent.tcgsdk.a.AudioDeviceManager):
// keeps the chosen device and tells the listeners; no real routing.
package com.tencent.tcgsdk.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AudioDeviceManager {

    public enum AudioDevice { SPEAKER_PHONE }

    public interface AudioDeviceListener {
        void onAudioDeviceChanged(AudioDevice selected, Set<AudioDevice> available);
    }

    private final List<AudioDeviceListener> listeners = new ArrayList<>();
    public boolean enabled = true;
    public boolean started;

    public static AudioDeviceManager create(Context context) {
        return new AudioDeviceManager();
    }

    public void addListener(AudioDeviceListener listener) {
        listeners.add(listener);
    }

    public void selectDevice(AudioDevice device) {
        for (AudioDeviceListener l : listeners) {
            l.onAudioDeviceChanged(device, Collections.singleton(device));
        }
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
