// Stand-in for the YouTube player library, which isn't served here: the activity that hosts a player view.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the library's class, which manages the lifecycle of its player
 * views.
 */
public class YouTubeBaseActivity extends Activity {
}
