package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment2;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * No-argument callback. Invoking it opens the anchor kits page with argument 0 and returns Unit.
 */
public final class AnchorKitsClickAction extends Lambda implements Function0 {
    public final MySelfFragment2 fragment;

    @Override
    public Object invoke() {
        openAnchorKitsPage();
        return Unit.INSTANCE;
    }

    public final void openAnchorKitsPage() {
        NavigationUtil.getInstance().toAnchorKitsPage(fragment.getContext(), 0);
    }

    public AnchorKitsClickAction(MySelfFragment2 fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
