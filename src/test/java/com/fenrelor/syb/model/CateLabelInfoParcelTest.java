/*
 * Round-trips a CateLabelInfo parsed from JSON through an Android Parcel and checks that its ids,
 * its name and its nested game list come back unchanged. writeToParcel and CREATOR must therefore
 * read and write the fields in the same order.
 */
package com.fenrelor.syb.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonParser;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CateLabelInfoParcelTest {
    @Test
    public void labelWithItsGamesSurvivesAParcel() {
        CateLabelInfo label = JsonParser.getInstance().fromJson("{\"gamesortId\":3,\"gamelabelId\":7,"
                + "\"gamelabelName\":\"RPG\",\"gameInfos\":[{\"gameID\":9,\"gameName\":\"G\"}]}", CateLabelInfo.class);
        Parcel parcel = Parcel.obtain();
        label.writeToParcel(parcel, 0);
        // The position must be rewound to 0 before reading, or createFromParcel would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        CateLabelInfo copy = CateLabelInfo.CREATOR.createFromParcel(parcel);
        assertEquals(3, copy.getGamesortId());
        assertEquals(7, copy.getGamelabelId());
        assertEquals("RPG", copy.getGamelabelName());
        assertEquals(9, copy.getGameInfos().get(0).getGameId());
        assertEquals("G", copy.getGameInfos().get(0).getGameName());
    }
}
