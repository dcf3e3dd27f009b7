/*
 * Stand-in for the BackgroundLibrary's DrawableCreator (com.noober.background.drawable), written
 * for this project from the app's callers; it is not the vendor's code. Its Builder makes a
 * rectangle GradientDrawable with the given solid colour and corner radius (in pixels).
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {

        private Integer solidColor;
        private float cornersRadius;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
