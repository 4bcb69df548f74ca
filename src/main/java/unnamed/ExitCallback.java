package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** The cloud game's exit answer: the SDK session stops, the session is dropped and the game screen closes. */
public class ExitCallback extends ResultCallback {
    public final GameYunActivity activity;

    public ExitCallback(GameYunActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        activity.tcgSdk.stop();
        ServiceLocator.get(CatFishingService.class).couldTcgGameDestroy();
        activity.finish();
    }
}
