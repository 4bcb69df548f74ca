package unnamed;

import org.twebrtc.EglBase;

/** Makes the EGL holder that the video renderer and the peer connection share. */
public class EglContextProvider {
    public static EglBase createEglBase() {
        return new EglBase();
    }
}
