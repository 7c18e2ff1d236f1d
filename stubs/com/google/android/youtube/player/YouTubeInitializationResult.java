// Stand-in for the YouTube player library: why a player failed to start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
