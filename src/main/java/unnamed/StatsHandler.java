package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.tencent.tcgsdk.api.IStatsListener;

/** Hands the stream's figures to the cloud game session, two decimals each. */
public class StatsHandler implements IStatsListener {
    public final GameYunActivity activity;

    public StatsHandler(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStats(double packetLoss, double fps, double netSpeed) {
        ServiceLocator.get(CatFishingService.class).couldTcgGameSetAvageFpsAndNetSpeed(GameYunActivity.formatDoubleToStringTwo(packetLoss),
                GameYunActivity.formatDoubleToStringTwo(fps), GameYunActivity.formatDoubleToStringTwo(netSpeed));
    }
}
