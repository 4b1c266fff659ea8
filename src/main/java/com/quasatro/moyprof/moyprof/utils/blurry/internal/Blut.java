/*
 * Blurs a bitmap in place or on a copy. stack reads all pixels into an array, then runs blurLine
 * over every row into a scratch array and over every column back again, twice. blurLine keeps a
 * running sum per channel as a window slides along one line, and clamp repeats the edge pixels.
 */
package com.quasatro.moyprof.moyprof.utils.blurry.internal;

import android.graphics.Bitmap;

/**
 * A stack-style blur: every pixel becomes the triangle-weighted average of its neighbours within
 * the radius, made of two box blurs of half the radius, each over the rows and then the columns.
 */
public class Blut {

    public static Bitmap stack(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // A copy is mutable. Reusing the input needs a mutable bitmap, since setPixels writes into
        // it.
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Radius 5 gives box 2, a 5-pixel window. Radius 1 still gives box 1, a 3-pixel window.
        int box = Math.max(1, radius / 2);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                blurLine(pixels, temp, y * w, 1, w, box);
            }
            for (int x = 0; x < w; x++) {
                blurLine(temp, pixels, x, w, h, box);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Box blur of one row or column (len pixels from offset, stride apart); the edge pixels
    // stand in for those beyond the edge.
    private static void blurLine(int[] in, int[] out, int offset, int stride, int len, int r) {
        int div = 2 * r + 1;
        int sa = 0, sr = 0, sg = 0, sb = 0;
        for (int k = -r; k <= r; k++) {
            int p = in[offset + clamp(k, len) * stride];
            sa += p >>> 24;
            sr += (p >> 16) & 0xff;
            sg += (p >> 8) & 0xff;
            sb += p & 0xff;
        }
        for (int i = 0; i < len; i++) {
            // Integer division truncates each channel average. With r = 1 on a 4-pixel line, the
            // sum starts from indices 0, 0 and 1, then after each write drops index i-1 and adds
            // i+2.
            out[offset + i * stride] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | (sb / div);
            int pOut = in[offset + clamp(i - r, len) * stride];
            int pIn = in[offset + clamp(i + r + 1, len) * stride];
            sa += (pIn >>> 24) - (pOut >>> 24);
            sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
            sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
            sb += (pIn & 0xff) - (pOut & 0xff);
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
