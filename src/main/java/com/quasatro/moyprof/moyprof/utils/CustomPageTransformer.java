/*
 * Shrinks ViewPager pages as they move away from the center, caching the parent pager on the first
 * call.
 */
package com.quasatro.moyprof.moyprof.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomPageTransformer implements ViewPager.PageTransformer{

    private ViewPager viewPager;

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null){
            viewPager = (ViewPager) page.getParent();
        }
        // The scale is 1 - |0.7 * position|, so the centered page stays at 1.0 and a page one step
        // away is at 0.3.
        position *= 0.7f;
        page.setScaleY(1 - Math.abs(position));
        page.setScaleX(1 - Math.abs(position));
    }
}
