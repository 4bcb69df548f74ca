// Stands in for the cloud-gaming SDK's WebRTC renderer types (org.twebrtc.RendererCommon).
package org.twebrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);

        void onStats(int fps, int i1, float v, long l1, long l2);
    }

    /**
     * Only one value, while WebRTC's ScalingType also has SCALE_ASPECT_FIT and SCALE_ASPECT_FILL.
     */
    public enum ScalingType { SCALE_ASPECT_BALANCED }
}
