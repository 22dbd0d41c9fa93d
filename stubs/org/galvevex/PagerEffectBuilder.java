/*
 * Stands in for the coverflow library's CoverFlow.Builder, which the code names PagerEffectBuilder
 * in its own package: it sets a ViewPager's page margin and a page transformer that shrinks the
 * side pages by scale for each page of distance and moves them by spacing.
 */
package org.galvevex;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PagerEffectBuilder {

    private ViewPager viewPager;
    private float scale;
    private int margin;
    private float spacing;

    public PagerEffectBuilder attach(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public PagerEffectBuilder scale(float scale) {
        this.scale = scale;
        return this;
    }

    public PagerEffectBuilder margin(int margin) {
        this.margin = margin;
        return this;
    }

    public PagerEffectBuilder spacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public void apply() {
        viewPager.setPageMargin(margin);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float distance = Math.min(Math.abs(position), 1f);
                float pageScale = 1f - scale * distance;
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
                page.setTranslationX(-spacing * position);
            }
        });
    }
}
