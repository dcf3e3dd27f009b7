/*
 * Stand-in for the youth Banner library (com.youth.banner), written for this project from the
 * app's callers; it is not the vendor's code. The page-turn animations Banner.setBannerAnimation
 * takes, as transformer classes; Default is the plain slide.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    /** The plain slide: pages keep their look while they move. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
