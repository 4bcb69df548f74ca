// Stands in for the cloud-gaming SDK's WebRTC EGL holder (org.twebrtc.EglBase): no EGL context is made.
package org.twebrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public Context getEglBaseContext() {
        return context;
    }
}
