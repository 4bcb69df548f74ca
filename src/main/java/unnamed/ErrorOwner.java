package unnamed;

import android.support.v4.app.Fragment;

/** A part of a page whose requests show their errors on the page's activity. */
public class ErrorOwner {
    public final Holder holder;

    public ErrorOwner(Holder holder) {
        this.holder = holder;
    }

    public static class Holder {
        public final Fragment outer;

        public Holder(Fragment outer) {
            this.outer = outer;
        }
    }
}
