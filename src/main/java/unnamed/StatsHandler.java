/*
 * Takes the cloud-gaming SDK's stream statistics and formats packet loss, frame rate and network
 * speed with two decimals. It passes the three strings to the cloud game service and then shows
 * them on the activity's test panel.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.tencent.tcgsdk.api.IStatsListener;

/** Hands the stream's figures to the cloud game session and shows them, two decimals each. */
public class StatsHandler implements IStatsListener {
    public final GameYunActivity activity;

    public StatsHandler(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStats(double packetLoss, double fps, double netSpeed) {
        String loss = GameYunActivity.formatDoubleToStringTwo(packetLoss), rate = GameYunActivity.formatDoubleToStringTwo(fps),
                speed = GameYunActivity.formatDoubleToStringTwo(netSpeed);
        ServiceLocator.get(CatFishingService.class).couldTcgGameSetAvageFpsAndNetSpeed(loss, rate, speed);
        activity.apiTestPanel.showStats("丢包 " + loss + "% 帧率 " + rate + " 网速 " + speed + "kbps");
    }
}
