/*
 * Prints the launched home screen as an indented tree and reads the database from the default path
 * unless firestore.data is already set. print walks the views depth first, two spaces per level,
 * and shows each view's class, resource id name, text and adapter item count.
 */
package com.dalbetro.arabicfairytales;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is the host. It launches MainActivity, lets the Firestore read
 * complete, and prints each view that the screen shows, with its id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        print(screen, "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children, so the slider prints only its
        // current slide.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getId() > 0 leaves out views that have no id (View.NO_ID is -1).
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A row whose adapter was never set prints no count.
        String items = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? " (" + ((RecyclerView) view).getAdapter().getItemCount() + " items)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + items);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
