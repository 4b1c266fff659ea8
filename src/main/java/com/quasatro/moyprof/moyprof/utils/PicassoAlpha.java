/*
 * Picasso transformation that draws a bitmap over a blurred gray drop shadow on a white
 * background. A gray block is drawn on white and passed through Blut.stack, and then a shrunken
 * copy of the source is drawn on top of that shadow. The alpha given to the constructors is
 * clamped and is used only in the cache key.
 */
package com.quasatro.moyprof.moyprof.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.quasatro.moyprof.moyprof.utils.blurry.internal.Blut;
import com.squareup.picasso.Transformation;

public class PicassoAlpha implements Transformation {

    private int mAlpha;
    private Context context;

    public PicassoAlpha(int alpha, Context context) {
        this.context = context;
        // The value is clamped to 0..255. The float constructor maps 0..1 onto this range; for
        // example, 0.5 gives 127 after truncation.
        mAlpha = Math.max(0, Math.min(255, alpha));
    }

    public PicassoAlpha(float percentAlpha) {
        percentAlpha = Math.max(0, Math.min(1.0f, percentAlpha));
        mAlpha = (int) (255 * percentAlpha);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {

        Paint alphaPaint = new Paint();

        Paint sPaint = new Paint();

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap shadow = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canv = new Canvas(shadow);
        Canvas canv2 = new Canvas(result);

        sPaint.setColor(Color.WHITE);

        // Both copies shrink the source, so it must be at least 55 pixels wide and 45 pixels tall,
        // or createScaledBitmap receives a non-positive size.
        Bitmap shadBitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth()-54,bitmap.getHeight()-44,false);
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth()-40,bitmap.getHeight()-40,false);

        shadBitmap.eraseColor(Color.GRAY);
        canv.drawPaint(sPaint);
        // For a 300x400 input, the gray block is 246x356 at (27,20) and the image is 260x360 at
        // (20,14), so the shadow sits 7 px right of and 6 px below the image.
        canv.drawBitmap(shadBitmap,27,20,sPaint);

        shadow = Blut.stack(shadow, 20, true);



        canv2.drawPaint(alphaPaint);
        canv2.drawBitmap(shadow,0,0,sPaint);
        canv2.drawBitmap(bitmap2,20,14,alphaPaint);



        bitmap.recycle();

        return result;
    }

    @Override
    public String key() {
        // Putting the alpha in the key keeps instances with different alphas from sharing a cached
        // result.
        return "shade:" + mAlpha;
    }
}
