/*
 * Text span that applies a typeface loaded from the app's assets, and optionally a fixed text
 * size, whenever text is measured or drawn. Typefaces are shared through a static cache, so spans
 * created with the same asset path reuse one Typeface.
 */
package com.quasatro.moyprof.moyprof.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.collection.LruCache;

public class TypeFaceSpan extends MetricAffectingSpan {
    /**
     * The cache is keyed by asset path, holds at most 12 typefaces and evicts the least recently
     * used one.
     */
    private static LruCache<String, Typeface> sTypefaceCache =
            new LruCache<String, Typeface>(12);

    private Typeface mTypeface;
    private Float fSize;


    public TypeFaceSpan(Context context, String typefaceName) {
        mTypeface = sTypefaceCache.get(typefaceName);

        // On a cache miss, the font is read from assets through the application context and stored
        // for later spans.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("%s", typefaceName));
            sTypefaceCache.put(typefaceName, mTypeface);
        }
    }

    public TypeFaceSpan(Context context, String typefaceName, Float fSize) {
        mTypeface = sTypefaceCache.get(typefaceName);
        this.fSize = fSize;
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("%s", typefaceName));
            sTypefaceCache.put(typefaceName, mTypeface);
        }
    }


    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(mTypeface);
        // fSize is null when the two-argument constructor was used, which leaves the paint's text
        // size unchanged.
        if(fSize!=null){
            p.setTextSize(fSize);
        }

        // Measuring and drawing apply the same typeface, size and flags, so the width laid out
        // matches what is painted.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
        if(fSize!=null){
            tp.setTextSize(fSize);
        }
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
