/*
 * Holds the state of one cloud game session. openDetail records the game id, server host, port and
 * session ids, then opens the game screen with the game info and extra. cancelQueue clears those
 * session strings. destroy also clears the averaged stream figures, which the setters store as
 * strings.
 */
package unnamed;

import android.app.Application;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * A Tencent cloud game session: the server it was given, and the stream figures the game screen
 * reports. Opening it opens the game screen.
 */
public class TcgGameHelper {
    private final Application context;
    public String gameId, serverHost, serverSessionId, clientSession;
    public int httpPort;
    public String packetLoss, fps, netSpeed;

    public TcgGameHelper(Application context) {
        this.context = context;
    }

    /** gameInfo is the Tencent id of the game, extra its keyboard layout (JSON). */
    public void openDetail(String gameId, int httpPort, String serverHost, String gameInfo, String serverSessionId,
                           String clientSession, String extra, Object tag, boolean restart) {
        this.gameId = gameId;
        this.httpPort = httpPort;
        this.serverHost = serverHost;
        this.serverSessionId = serverSessionId;
        this.clientSession = clientSession;
        NavigationUtil.getInstance().toGameYunActivity(context, gameInfo, gameId, extra);
    }

    /** Leaves the queue: the session waited for is dropped. */
    public void cancelQueue() {
        // httpPort keeps its last value; only the string session fields become null.
        gameId = serverHost = serverSessionId = clientSession = null;
    }

    public void destroy() {
        cancelQueue();
        // Clears the session first and then the stream figures, leaving every string field null.
        packetLoss = fps = netSpeed = null;
    }

    public void setAvagePacketLoss(String packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setAvageFps(String fps) {
        this.fps = fps;
    }

    public void setAvageNetSpeed(String netSpeed) {
        this.netSpeed = netSpeed;
    }
}
