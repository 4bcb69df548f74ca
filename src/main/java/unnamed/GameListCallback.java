package unnamed;

import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public class GameListCallback extends BaseRequest<List<GameInfo>> {

    public final GameListProvider provider;

    public GameListCallback(GameListProvider provider) {
        this.provider = provider;
    }
}
