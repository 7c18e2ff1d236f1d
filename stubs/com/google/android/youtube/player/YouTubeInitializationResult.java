// Stand-in for the YouTube player library: why a player failed to start. This player never fails.
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
