// Small replacement for the image slider library: it shows one slide at a time and moves to the
// next every setScrollTimeInSec seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderLayout extends FrameLayout implements Runnable {

    private int scrollTimeInSec = 2, current;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing and draws no indicator; the library's slider uses this to animate its page
     * dots.
     */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    public void addSliderView(DefaultSliderView sliderView) {
        sliderView.setVisibility(getChildCount() == 0 ? VISIBLE : GONE);
        addView(sliderView);
        if (getChildCount() == 1) {
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    }

    @Override
    public void run() {
        getChildAt(current).setVisibility(GONE);
        current = (current + 1) % getChildCount();
        getChildAt(current).setVisibility(VISIBLE);
        postDelayed(this, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
