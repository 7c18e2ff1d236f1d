/*
 * Builds the home screen from one Firestore document, collection "all" and document "all". Its
 * "A_Categories" field lists category names separated by commas, and each of those names is also a
 * field holding a comma-separated list of YouTube video ids. onCreate starts that read and loads a
 * banner. When the read completes, the callback fills a horizontal "recently added" list, a
 * horizontal category list and an auto-scrolling image slider, all from thumbnail URLs built from
 * the ids. Separately, onStart requests a full-screen interstitial on each visit and shows it as
 * soon as it loads, and two flags keep that request from repeating after the ad is shown or after
 * a failed load.
 */
package com.dalbetro.arabicfairytales;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dalbetro.arabicfairytales.Adapter.CategoriesAdapter;
import com.dalbetro.arabicfairytales.Adapter.RecentlyAdapter;
import com.dalbetro.arabicfairytales.Model.CategoriesModel;
import com.dalbetro.arabicfairytales.Model.RecentlyModel;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    SliderLayout sliderLayout;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    TextView btn_chinese, btn_korea, btn_thai;
    private ArrayList<RecentlyModel> recentlyModels = new ArrayList<>();
    private RecentlyAdapter recentlyAdapter;
    private ArrayList<CategoriesModel> categoriesModels = new ArrayList<>();
    private CategoriesAdapter categoriesAdapter;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * interstitialDisplayed is set when the ad goes on screen, so the onStart that follows can
     * skip a new request; loadRetried is only ever set to true in this class.
     */
    private boolean interstitialDisplayed, loadRetried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // GetAllItems only starts an asynchronous read and fills the lists and slider later in its
        // completion callback, so onCreate returns before any list has content.
        GetAllItems();

        GetBannerAd();


    }

    private void GetBannerAd() {
        // The banner is added to the main_ads container before loadAd is called, and onDestroy
        // relies on this field being assigned here.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.main_ads);
        adContainer.addView(adView);
        adView.loadAd();
    }


    private void GetAllItems() {
        // An unsuccessful task or a missing document leaves every list and the slider unfilled,
        // with nothing logged.
        db.collection("all").document("all").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot documentSnapshot = task.getResult();
                            if (documentSnapshot.exists()) {

                                String str_category = documentSnapshot.getString("A_Categories");
                                // Splitting "Animals,Kings" gives two category names, and each
                                // name is then read as its own field of the same document.
                                String[] separated = str_category.split(",");

                                for (int i = 0; i < separated.length; i++) {
                                    String get_items = documentSnapshot.getString(separated[i]);
                                    String[] get_item = get_items.split(",");

                                    // Only the first three ids of each category are taken, so
                                    // every category field must hold at least three ids; with two
                                    // categories the recent list ends with six entries, in
                                    // category order.
                                    for (int a = 0; a < 3; a++) {

                                        // The id is placed between the thumbnail path and
                                        // /mqdefault.jpg, so id abc gives a URL ending in
                                        // /vi/abc/mqdefault.jpg.
                                        String path = "https://img.youtube.com/vi/" + get_item[a] + "/mqdefault.jpg";
                                        recentlyModels.add(new RecentlyModel(get_item[a], "", "Recently Added ", path));

                                        // The view, layout manager and adapter are rebuilt on
                                        // every pass with the same growing list, so the adapter
                                        // left bound after the loops holds all entries.
                                        RecyclerView recyclerView = findViewById(R.id.recy_recently);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                        recentlyAdapter = new RecentlyAdapter(MainActivity.this, recentlyModels);
                                        recyclerView.setAdapter(recentlyAdapter);
                                    }
                                }

                                // A_Categories is read and split a second time, and the category
                                // list gets one entry per name, in the same order.
                                String categories_string = documentSnapshot.getString("A_Categories");
                                String[] separated1 = categories_string.split(",");

                                for (int a = 0; a < separated1.length; a++) {

                                    String get_categories = documentSnapshot.getString(separated1[a]);
                                    String[] separated_categories = get_categories.split(",");

                                    // Each category's card uses the thumbnail of its first video
                                    // id.
                                    String path = "https://img.youtube.com/vi/" + separated_categories[0] + "/mqdefault.jpg";
                                    // The whole unsplit id list is passed along too, but the player
                                    // reads the category's videos again by its name.
                                    categoriesModels.add(new CategoriesModel(get_categories,separated_categories[0], separated1[a], path));

                                    RecyclerView recyclerView = findViewById(R.id.recy_popular);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                    categoriesAdapter = new CategoriesAdapter(MainActivity.this, categoriesModels);
                                    recyclerView.setAdapter(categoriesAdapter);
                                }

                                //Slider
                                sliderLayout = findViewById(R.id.slider_img);
                                sliderLayout.setIndicatorAnimation(IndicatorAnimations.FILL); //set indicator animation
                                // The slider advances every two seconds.
                                sliderLayout.setScrollTimeInSec(2);

                                // The slider draws only from the first category listed in
                                // A_Categories, and the loop below takes its first five ids, so
                                // that field must hold at least five.
                                String getSlider_img = documentSnapshot.getString(separated1[0]);
                                String[] separated_slider_img = getSlider_img.split(",");

                                for (int c = 0; c < 5; c++) {
                                    DefaultSliderView defaultSliderView = new DefaultSliderView(MainActivity.this);
                                    // CENTER_CROP scales each thumbnail to fill the slide and
                                    // crops the overflow instead of leaving bars.
                                    defaultSliderView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

                                    String slider_url = "https://img.youtube.com/vi/" + separated_slider_img[c] + "/mqdefault.jpg";
                                    defaultSliderView.setImageUrl(slider_url);
                                    sliderLayout.addSliderView(defaultSliderView);

                                }
                            }

                        }
                    }
                });
    }

    /**
     * onStart runs each time the screen becomes visible. A fresh interstitial is therefore created
     * and requested on every return to this screen, not only at launch, but not on the return from
     * a shown interstitial.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A true flag means this start is the return from the shown interstitial; clearing it lets
        // the next visit request a fresh ad.
        if (interstitialDisplayed) {
            interstitialDisplayed = false;
            return;
        }
        // The previous ad object is destroyed before it is replaced, so only one interstitial is
        // held at a time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("TAG", "Interstitial ad displayed.");
                // Setting the flag when the ad shows lets the onStart that follows its dismissal
                // see it.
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
                    // Calling onStart again destroys the failed ad, then builds and loads a new
                    // one with the same listener setup.
                    MainActivity.this.onStart();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad right away once it is loaded
                if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    // When the ad does not report itself loaded, onStart starts over with a new
                    // request.
                    MainActivity.this.onStart();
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

        // The request is sent only after the listener is attached, so the callbacks above receive
        // every outcome.
        interstitialAd.loadAd();

    }

    /**
     * The banner and the interstitial are destroyed before super.onDestroy, while the activity
     * still exists.
     */
    @Override
    protected void onDestroy() {
        // adView needs no null check because GetBannerAd always assigns it in onCreate.
        adView.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
