/*
 * Picasso transformation that blurs a bitmap with RenderScript's intrinsic blur. The constructor
 * clamps the radius. transform copies the source into an allocation, blurs it into a second
 * allocation of the same type, copies the result into a new bitmap of the source's size and
 * config, and then frees every native object it created.
 */
package com.quasatro.moyprof.moyprof.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

public class Blur implements Transformation {

    protected static final int LOW_LIMIT = 1;
    protected static final int UP_LIMIT = 25;

    protected final Context context;
    protected final int blurRadius;

    public Blur(final Context context, final int blurRadius) {
        this.context = context;
        // The radius is clamped to the 1..25 range; for example, 0 becomes 1 and 40 becomes 25.
        if (blurRadius < LOW_LIMIT) {
            this.blurRadius = LOW_LIMIT;
        } else if (blurRadius > UP_LIMIT) {
            this.blurRadius = UP_LIMIT;
        } else {
            this.blurRadius = blurRadius;
        }
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());

        final RenderScript rs = RenderScript.create(context);
        final Allocation input =
                Allocation.createFromBitmap(rs, source, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT);
        final Allocation output2 = Allocation.createTyped(rs, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(blurRadius);
        script.forEach(output2);
        output2.copyTo(output);
        // Teardown comes after copyTo, so the blurred pixels are already in output before the
        // allocations and the context are released.
        script.destroy();
        output2.destroy();
        input.destroy();
        rs.destroy();

        // The source is recycled because a new bitmap is returned, which Picasso requires of a
        // transformation in that case.
        source.recycle();

        return output;
    }

    @Override
    public String key() {
        return "blurred";
    }
}
