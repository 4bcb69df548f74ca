package unnamed;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.Collections;
import java.util.List;

/**
 * The user's downloaded games. The "Me" page shows their number on "我的游戏"; the cancellation check goes on
 * to list them (their game accounts go with the cancelled account) or, with none, straight to the confirm step.
 */
public class DownloadedGameCallback extends ResultCallback {
    private final MySelfFragment mySelfFragment;
    private final ACCheckFragment checkFragment;

    public DownloadedGameCallback(MySelfFragment fragment, Fragment owner) {
        super(owner);
        mySelfFragment = fragment;
        checkFragment = null;
    }

    public DownloadedGameCallback(ACCheckFragment fragment, Fragment owner) {
        super(owner);
        mySelfFragment = null;
        checkFragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(int code, String msg, Object... extra) {
        List<GameInfo> games = code == 0 && extra[0] != null ? (List<GameInfo>) extra[0] : Collections.emptyList();
        if (mySelfFragment != null) {
            if (code == 0 && mySelfFragment.getView() != null) {
                ((TextView) mySelfFragment.getView().findViewById(R.id.item_game)).setText("我的游戏（" + games.size() + "）");
            }
            return;
        }
        DialogUtil.dismissLoading();
        if (!checkFragment.isAdded()) return;
        if (code != 0) {
            DialogUtil.showError(checkFragment.getActivity(), code, msg);
        } else if (games.isEmpty()) {
            NavigationUtil.getInstance().toAccountCancellationConfirm(checkFragment.getContext());
        } else {
            String[] icons = new String[games.size()];
            for (int i = 0; i < icons.length; i++) icons[i] = games.get(i).getIconUrl();
            NavigationUtil.getInstance().toAccountCancellationGames(checkFragment.getContext(), icons);
        }
    }
}
