/*
 * Holds everything needed to open one cloud game. When the dialog button is clicked, it sets the
 * host's allowMobileNet flag and opens the game through the host's cloud game helper, with no tag
 * and no restart.
 */
package unnamed;

import android.content.DialogInterface;

/** The user accepts mobile data: from now on cloud games open without asking, and this one opens. */
public class TcgOpenDetailConfirmListener implements DialogInterface.OnClickListener {
    public final H5GameManager host;
    public final String gameId, serverHost, gameInfo, serverSessionId, clientSession, extra;
    public final int httpPort;

    public TcgOpenDetailConfirmListener(H5GameManager host, String gameId, int httpPort, String serverHost, String gameInfo,
                                        String serverSessionId, String clientSession, String extra) {
        this.host = host;
        this.gameId = gameId;
        this.httpPort = httpPort;
        this.serverHost = serverHost;
        this.gameInfo = gameInfo;
        this.serverSessionId = serverSessionId;
        this.clientSession = clientSession;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag stays set on the host, so later games opened through it are not held back by
        // mobile data.
        host.allowMobileNet = true;
        host.checkTCGHelper().openDetail(gameId, httpPort, serverHost, gameInfo, serverSessionId, clientSession, extra, null, false);
    }
}
