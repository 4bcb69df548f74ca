/*
 * Walks a list of UpgradeCallback steps from a start index. show() runs the current step and
 * advances the index, and each step calls next() when it is done, which runs the following one;
 * past the end, nothing happens.
 */
package unnamed;

import java.util.List;

/** Shows announcements one after another: each one's end shows the next. */
public class AnnouncementQueue implements UpgradeCallback.Queue {
    private final List<UpgradeCallback> items;
    private int index;

    public AnnouncementQueue(List<UpgradeCallback> items, int startIndex) {
        this.items = items;
        this.index = startIndex;
    }

    public void show() {
        // The index is incremented before execute, so a step that calls next() synchronously moves
        // on instead of repeating itself.
        if (index < items.size()) items.get(index++).execute(this);
    }

    @Override
    public void next() {
        show();
    }
}
