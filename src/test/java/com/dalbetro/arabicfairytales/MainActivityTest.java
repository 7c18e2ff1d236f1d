/*
 * Robolectric tests of the home screen against the JSON-file FirebaseFirestore. Each test writes a
 * database to a temporary file, points the firestore.data property at it, launches MainActivity
 * and idles the main looper so the read's results reach the rows, the slider and the ad container.
 * View_ActivityTest also uses the static helpers database, launch, card and the interstitial
 * check. Taps are checked through the intent Robolectric records, not through a started second
 * activity.
 */
package com.dalbetro.arabicfairytales;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * org.json accepts the single quotes. Document all/all lists two categories in order, and the
     * counts below follow from it: Animals has 5 ids and Kings 4, giving 9 videos in all, 3 + 3 =
     * 6 recent cards and 5 slides from the first category.
     */
    static final String DB = "{'all': {'all': {'A_Categories': 'Animals,Kings',"
            + " 'Animals': 'a1,a2,a3,a4,a5', 'Kings': 'k1,k2,k3,k4'}}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Points the Firestore stand-in at a file holding json, or at no file for null. */
    static void database(TemporaryFolder folder, String json) throws Exception {
        // A new name on each call means that, for null, the path names no file, even if an earlier
        // call in the same test wrote one.
        File file = new File(folder.getRoot(), "db" + System.nanoTime() + ".json");
        if (json != null) {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        // The property is global and stays set after the test; every get() reads it again, so it
        // must be set before the activity starts its read.
        System.setProperty("firestore.data", file.getPath());
    }

    static <T extends Activity> T launch(ActivityController<T> controller) {
        controller.setup();
        // Work posted to the main looper, such as the callbacks of the database read, runs only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Stops and starts the screen again, which must ask for a new interstitial, then shows that
     * one as the ad service would: the return from it must ask for none.
     */
    static void assertEachStartButTheReturnFromAnAdAsksForANewInterstitial(ActivityController<? extends Activity> controller) throws Exception {
        // getDeclaredField looks only at the runtime class, so interstitialAd must be declared in
        // the activity itself, not inherited.
        Field field = controller.get().getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        Object first = field.get(controller.get());
        controller.pause().stop().restart().resume();
        Object second = field.get(controller.get());
        assertNotSame(first, second);
        // listener is the private field of InterstitialAd in this build; calling
        // onInterstitialDisplayed on it does what the ad service would do when showing the ad.
        Field listener = second.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((InterstitialAdListener) listener.get(second)).onInterstitialDisplayed((Ad) second);
        controller.pause().stop().restart().resume();
        assertSame(second, field.get(controller.get()));
    }

    /** Scrolls a row to a card as a person would, and returns that card. */
    static View card(RecyclerView row, int position) {
        row.scrollToPosition(position);
        // Idling lets the layout pass bind the card; without it findViewHolderForAdapterPosition
        // gives null and itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    private MainActivity home(String json) throws Exception {
        database(folder, json);
        return launch(Robolectric.buildActivity(MainActivity.class));
    }

    private Intent tap(MainActivity activity, int row, int position) {
        card(activity.findViewById(row), position).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap yields only its own
        // intent, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recentlyAddedTakesTheFirstThreeOfEachCategoryAndOpensThePlayerOnThemAsType1() throws Exception {
        MainActivity activity = home(DB);
        RecyclerView row = activity.findViewById(R.id.recy_recently);
        // The first three ids of each category, in A_Categories order: a1, a2, a3 of Animals, then
        // k1, k2, k3 of Kings.
        String[] ids = {"a1", "a2", "a3", "k1", "k2", "k3"};
        assertEquals(ids.length, row.getAdapter().getItemCount());
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(activity, R.id.recy_recently, i);
            assertEquals(View_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
            assertEquals("1", intent.getStringExtra("type"));
            assertEquals("Recently Added ", intent.getStringExtra("title"));
        }
        assertEquals("Recently Added ", ((TextView) card(row, 0).findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void categoryCardShowsItsNameAndOpensThePlayerOnItsFirstVideoAsType2() throws Exception {
        MainActivity activity = home(DB);
        RecyclerView row = activity.findViewById(R.id.recy_popular);
        assertEquals(2, row.getAdapter().getItemCount());
        assertEquals("Kings", ((TextView) card(row, 1).findViewById(R.id.txt)).getText().toString());
        Intent intent = tap(activity, R.id.recy_popular, 1);
        assertEquals("k1", intent.getStringExtra("id"));
        assertEquals("2", intent.getStringExtra("type"));
        assertEquals("Kings", intent.getStringExtra("title"));
    }

    @Test
    public void sliderShowsFiveSlidesOfTheFirstCategoryOneEveryTwoSeconds() throws Exception {
        android.view.ViewGroup slider = home(DB).findViewById(R.id.slider_img);
        assertEquals(5, slider.getChildCount());
        assertEquals(View.VISIBLE, slider.getChildAt(0).getVisibility());
        // Two seconds is one slider interval, so the first slide hides and the second shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, slider.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, slider.getChildAt(1).getVisibility());
    }

    @Test
    public void missingDocumentOrFailedReadLeavesEveryListEmpty() throws Exception {
        // The first string has the collection but no document, so exists() is false; null leaves
        // no file, so the read fails. Either way no adapter may be set and the slider must stay
        // empty.
        for (String json : new String[] {"{'all': {}}", null}) {
            MainActivity activity = home(json);
            assertNull(((RecyclerView) activity.findViewById(R.id.recy_recently)).getAdapter());
            assertNull(((RecyclerView) activity.findViewById(R.id.recy_popular)).getAdapter());
            assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.slider_img)).getChildCount());
        }
    }

    @Test
    public void bannerGoesIntoMainAdsAndEachStartButTheReturnFromAnAdAsksForANewInterstitial() throws Exception {
        database(folder, DB);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = launch(controller);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.main_ads)).getChildCount());
        assertEachStartButTheReturnFromAnAdAsksForANewInterstitial(controller);
    }
}
