// Small replacement for the image slider library, which isn't served here: indicator animations.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    FILL
}
