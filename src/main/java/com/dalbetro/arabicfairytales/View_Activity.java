/*
 * Plays one YouTube video and shows a two-column grid of video thumbnails beneath it, both driven
 * by intent extras. onCreate reads the extras and starts an asynchronous read of the Firestore
 * document "all" that fills the grid. It then initializes the YouTube player by clicking btn_play
 * in code, and once the player is ready it loads the video id. The grid holds every category's
 * videos when the type extra is 1, and otherwise only the category whose field name matches the
 * title extra. As on the home screen, onStart requests and shows an interstitial on each visit,
 * and btn_play1 replays the video and shows that ad if it is ready.
 */
package com.dalbetro.arabicfairytales;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dalbetro.arabicfairytales.Adapter.ViewAdapter;
import com.dalbetro.arabicfairytales.Model.ViewModel;

import java.util.ArrayList;

public class View_Activity extends YouTubeBaseActivity {

    YouTubePlayerView youTubePlayerView;
    YouTubePlayer.OnInitializedListener onInitializedListener;
    public Button btn_play, btn_play1;
    /**
     * id is the video the player loads; it is public and is read at each btn_play1 press, so a
     * value stored there before the press is what plays.
     */
    public String id;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * getF_id, type and title hold the intent extras id, type and title, and type chooses which
     * videos BindData lists.
     */
    public String getF_id, title;
    private ArrayList<ViewModel> viewModels = new ArrayList<>();
    int type;
    private ViewAdapter viewAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private boolean interstitialDisplayed, loadRetried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_);

        btn_play = findViewById(R.id.btn_play);
        btn_play1 = findViewById(R.id.btn_play1);
        youTubePlayerView = findViewById(R.id.youtube_player);


        // The extras are read before BindData because its callback branches on type and title.
        GetIntent();
        BindData();

        // BindData only starts a request, so getF_id here already holds the extra set by
        // GetIntent.
        id = getF_id;

        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                //auto start video
                youTubePlayer.loadVideo(id); //and play

                // The replay listener is attached only after the player initializes, because it
                // needs the youTubePlayer handed to this callback; until then this code gives
                // btn_play1 no listener.
                btn_play1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        youTubePlayer.loadVideo(id); //and play
                        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                        // If no interstitial is loaded yet, onStart builds and requests one, which
                        // then shows itself from onAdLoaded.
                        if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                            interstitialAd.show();
                        } else {
                            View_Activity.this.onStart();
                        }
                    }
                });

            }

            // Initialization failure is ignored, which leaves nothing loaded and btn_play1 without
            // a listener from this code.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initialize reports the ready player or an error through onInitializedListener,
                // so that listener must be assigned before this runs.
                youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", onInitializedListener);
            }
        });
        // The click is performed in code so the player starts initializing as soon as the screen
        // is created, without the user tapping.
        btn_play.performClick();

    }

    private void GetIntent() {
        Intent intent = getIntent();
        getF_id = intent.getStringExtra("id");
        // type arrives as a string and is parsed here; a missing or non-numeric extra makes
        // Integer.parseInt throw NumberFormatException, which stops onCreate.
        type = Integer.parseInt(intent.getStringExtra("type"));
        title = intent.getStringExtra("title");
    }

    private void BindData() {
        db.collection("all").document("all").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot documentSnapshot = task.getResult();
                            if (documentSnapshot.exists()) {

                                // Type 1 lists all videos of every category in A_Categories order;
                                // for example, A_Categories "A,B" with A = "x,y" and B = "z" gives
                                // the grid x, y, z.
                                if (type == 1) {

                                    String str_category = documentSnapshot.getString("A_Categories");
                                    String[] separated = str_category.split(",");

                                    for (int i = 0; i < separated.length; i++) {
                                        String get_items = documentSnapshot.getString(separated[i]);
                                        String[] get_item = get_items.split(",");

                                        // Unlike the home screen's recent list, every id of each
                                        // category is taken, not just the first three.
                                        for (int a = 0; a < get_item.length; a++) {

                                            String path = "https://img.youtube.com/vi/" + get_item[a] + "/mqdefault.jpg";
                                            viewModels.add(new ViewModel(get_item[a], "", "", path));

                                            // Each pass rebuilds the grid's layout manager and
                                            // adapter on the growing list, so the final adapter
                                            // holds every entry; the activity is also passed to
                                            // the adapter.
                                            RecyclerView recyclerView = findViewById(R.id.recy_view_activity);
                                            recyclerView.setLayoutManager(new GridLayoutManager(View_Activity.this, 2));
                                            viewAdapter = new ViewAdapter(View_Activity.this, viewModels, View_Activity.this);
                                            recyclerView.setAdapter(viewAdapter);
                                        }

                                    }
                                } else {

                                    // Any other type uses title as the field name, so title must
                                    // name a field of the document that holds comma-separated ids.
                                    String get_items = documentSnapshot.getString(title);
                                    String[] get_item = get_items.split(",");

                                    for (int a = 0; a < get_item.length; a++) {

                                        String path = "https://img.youtube.com/vi/" + get_item[a] + "/mqdefault.jpg";
                                        viewModels.add(new ViewModel(get_item[a], "", "", path));

                                        RecyclerView recyclerView = findViewById(R.id.recy_view_activity);
                                        recyclerView.setLayoutManager(new GridLayoutManager(View_Activity.this, 2));
                                        viewAdapter = new ViewAdapter(View_Activity.this, viewModels, View_Activity.this);
                                        recyclerView.setAdapter(viewAdapter);
                                    }

                                }

                            }

                        }
                    }
                });
    }

    /**
     * This runs on every return to this screen, so each visit creates and requests a new
     * interstitial, but the return from a shown interstitial does not.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A shown interstitial leaves this flag set, so the onStart after its dismissal only
        // clears it and does not request another ad.
        if (interstitialDisplayed) {
            interstitialDisplayed = false;
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        // Each visit gets its own ad object with this placement, after the old one is destroyed
        // above.
        interstitialAd = new InterstitialAd(this, "YOUR_VIEW_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
                interstitialDisplayed = true;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Ad dismissed
                Log.e("TAG", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // A failed load is asked again once in the screen's life, not without end.
                if (!loadRetried) {
                    loadRetried = true;
                    // The retry re-enters onStart, which replaces the failed ad with a new
                    // request.
                    View_Activity.this.onStart();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad right away once it is loaded
                if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    // An ad that does not report itself loaded is replaced by a new request
                    // through onStart.
                    View_Activity.this.onStart();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // The interstitial is released before super.onDestroy, while the activity still exists.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
