/*
 * Builds one carousel page. newInstance stores a position and a scale in the argument bundle, and
 * onCreate reads the display size from the host activity. onCreateView then inflates the page,
 * sizes its image to half the screen, loads the image for that position through Picasso and
 * applies the scale to the root container. onCreate fills screenWidth and screenHeight, so it must
 * run before onCreateView, which the fragment lifecycle ensures.
 */
package com.quasatro.moyprof.moyprof.utils.CarouselLayout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quasatro.moyprof.moyprof.R;
import com.quasatro.moyprof.moyprof.TestCarouselActivity;
import com.quasatro.moyprof.moyprof.utils.RoundTransformations;
import com.squareup.picasso.Picasso;


public class ItemFragment extends Fragment {
    private static final String POSITON = "position";
    private static final String SCALE = "scale";


    private static final String DRAWABLE_RESOURE = "resource";

    /**
     * Position and scale travel in the argument Bundle, which the framework restores when it
     * recreates the fragment, so they survive recreation.
     */
    public static Fragment newInstance(TestCarouselActivity context, int pos, float scale) {
        Bundle b = new Bundle();
        b.putInt(POSITON, pos);
        b.putFloat(SCALE, scale);

        return Fragment.instantiate(context, ItemFragment.class.getName(), b);
    }

    private int screenWidth;
    private int screenHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWidthAndHeight();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container, no view is returned, so nothing is inflated or loaded.
        if (container == null) {
            return null;
        }

        Bundle args = getArguments();
        final int pos = args.getInt(POSITON);
        final float scale = args.getFloat(SCALE);


        // The image gets half the screen in each direction; for example, a 1080x1920 display gives
        // a 540x960 image.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth/2,screenHeight/2);



        LinearLayout l = (LinearLayout) inflater.inflate(R.layout.fragment_image, container, false);
        TextView tv = (TextView) l.findViewById(R.id.text);
        CarouselLinearLayout myCarousel = (CarouselLinearLayout) l.findViewById(R.id.root_container);
        ImageView image = (ImageView) l.findViewById(R.id.pagerImg);

        tv.setText("Carousel item: " + pos);
        image.setLayoutParams(lp);


        // pos indexes TestCarouselActivity.imageArray directly, so it must lie within that array.
        // The progress drawable shows until the image, resized to 300x400, center-cropped and
        // rounded with radius 15, arrives.
        Picasso.get().load(TestCarouselActivity.imageArray[pos])
                .placeholder(R.drawable.progress_animation)
                .resize(300,400)
                .centerCrop()
                .transform(new RoundTransformations(15))
                .into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        myCarousel.setScaleBoth(scale);

        return l;
    }



    /**
     * getActivity() must be non-null here, which holds when this is called from onCreate of an
     * attached fragment.
     */
    private void getWidthAndHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }
}
