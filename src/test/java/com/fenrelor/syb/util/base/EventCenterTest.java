/*
 * Checks that EventCenter.removeSource drops only the handlers registered with that source. The
 * same object's own addHandler registration stays until removeHandler, and notifyClients reaches
 * handlers by interface and method name.
 */
package com.fenrelor.syb.util.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventCenterTest {
    public interface IPing {
        void onPing(String from);
    }

    @Test
    public void removeSourceKeepsWhatWasAddedAsHandler() {
        List<String> heard = new ArrayList<>();
        IPing screen = from -> heard.add("screen " + from);
        IPing helper = from -> heard.add("helper " + from);
        EventCenter.addHandler(screen);
        EventCenter.addHandlerWithSource(screen, helper);
        EventCenter.removeSource(screen);
        EventCenter.notifyClients(IPing.class, "onPing", "a");
        EventCenter.removeHandler(screen);
        EventCenter.notifyClients(IPing.class, "onPing", "b");
        // Only the first notification reaches anyone: the helper went with its source, and the
        // screen went with removeHandler.
        assertEquals(List.of("screen a"), heard);
    }
}
