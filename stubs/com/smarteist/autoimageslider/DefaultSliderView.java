// Small replacement for the image slider library: a slide, which loads its image with Picasso.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class DefaultSliderView extends ImageView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        setScaleType(scaleType);
    }

    public void setImageUrl(String imageUrl) {
        Picasso.with(getContext()).load(imageUrl).into(this);
    }
}
