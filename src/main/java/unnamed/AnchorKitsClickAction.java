/*
 * Kotlin no-argument callback that, when invoked, opens the anchor kits page from the held
 * MySelfFragment's context and returns Unit, as Function0 requires.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.fenrelor.syb.util.NavigationUtil;

public final class AnchorKitsClickAction extends Lambda implements Function0 {
    public final MySelfFragment fragment;

    @Override
    public Object invoke() {
        openAnchorKitsPage();
        return Unit.INSTANCE;
    }

    public final void openAnchorKitsPage() {
        NavigationUtil.getInstance().toAnchorKitsPage(fragment.getContext(), 0);
    }

    public AnchorKitsClickAction(MySelfFragment fragment) {
        // Lambda takes the function's arity, which is 0 to match Function0.
        super(0);
        this.fragment = fragment;
    }
}
