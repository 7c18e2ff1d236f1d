/*
 * Robolectric tests of the player screen over the shared DB. Each test builds View_Activity with
 * id, type and title string extras, as the home adapters send them. It reads what is playing from
 * the text of youtube_player, which in this build is a TextView set to the loaded id.
 */
package com.dalbetro.arabicfairytales;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dalbetro.arabicfairytales.MainActivityTest.DB;
import static com.dalbetro.arabicfairytales.MainActivityTest.assertEachStartButTheReturnFromAnAdAsksForANewInterstitial;
import static com.dalbetro.arabicfairytales.MainActivityTest.card;
import static com.dalbetro.arabicfairytales.MainActivityTest.database;
import static com.dalbetro.arabicfairytales.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class View_ActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<View_Activity> player(String id, String type, String title) throws Exception {
        database(folder, DB);
        Intent intent = new Intent().putExtra("id", id).putExtra("type", type).putExtra("title", title);
        // The controller is returned unlaunched so the ad test can drive the lifecycle itself.
        return Robolectric.buildActivity(View_Activity.class, intent);
    }

    private static String playing(View_Activity activity) {
        return ((TextView) activity.findViewById(R.id.youtube_player)).getText().toString();
    }

    @Test
    public void type1PlaysTheIdAtOnceAndListsEveryVideoOfEveryCategoryInTwoColumns() throws Exception {
        View_Activity activity = launch(player("k2", "1", "Recently Added "));
        assertEquals("k2", playing(activity));
        RecyclerView grid = activity.findViewById(R.id.recy_view_activity);
        // 9 is every id of DB: 5 from Animals and 4 from Kings.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void otherTypeListsOnlyTheCategoryNamedByTitle() throws Exception {
        View_Activity activity = launch(player("k1", "2", "Kings"));
        RecyclerView grid = activity.findViewById(R.id.recy_view_activity);
        // Only the 4 ids of Kings, the category named by the title extra.
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingAGridVideoPlaysItInPlace() throws Exception {
        View_Activity activity = launch(player("a1", "1", "Recently Added "));
        // Grid positions follow A_Categories order: a1 to a5 take 0 to 4 and k1 is 5, so 6 is k2.
        card(activity.findViewById(R.id.recy_view_activity), 6).performClick();
        assertEquals("k2", activity.id);
        assertEquals("k2", playing(activity));
    }

    @Test
    public void playButtonsReplayTheCurrentIdAndEachStartButTheReturnFromAnAdAsksForANewInterstitial() throws Exception {
        ActivityController<View_Activity> controller = player("a1", "1", "Recently Added ");
        View_Activity activity = launch(controller);
        // id is written directly, so the replay below shows that btn_play reads id when clicked,
        // not the id the screen was opened with.
        activity.id = "a3";
        activity.btn_play.performClick();
        assertEquals("a3", playing(activity));
        assertEachStartButTheReturnFromAnAdAsksForANewInterstitial(controller);
    }
}
