/*
 * Shows a full-screen, zoomable image gallery built from a JSON array passed in the launching
 * intent. onCreate reads the extras and stores the list, position and item in default preferences.
 * It turns each array entry's big_avatar URL into a Picasso-backed MediaInfo and hands the list
 * and starting position to the ScrollGalleryView from the activity binding. A recreated instance
 * does not rebuild the gallery; it finishes and relaunches itself with the same extras. The up
 * arrow behaves like back.
 */
package com.quasatro.moyprof.moyprof

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.quasatro.moyprof.moyprof.databinding.ActivityPhotoGalleryBinding
import com.quasatro.moyprof.moyprof.databinding.MyToolbarPhotoBinding
import com.quasatro.moyprof.moyprof.utils.PicassoImageLoader
import com.quasatro.moyprof.moyprof.utils.iterator
import com.quasatro.moyprof.moyprof.utils.scrollgalleryview.MediaInfo
import com.quasatro.moyprof.moyprof.utils.scrollgalleryview.ScrollGalleryView
import org.json.JSONArray
import unnamed.PreferenceHelper
import unnamed.set

class PhotoGalleryActivity : AppCompatActivity() {
    lateinit var pref : SharedPreferences

    // Setup variables
    private val binding: MyToolbarPhotoBinding by lazy {
        MyToolbarPhotoBinding.inflate(layoutInflater)
    }

    private val bind_activ: ActivityPhotoGalleryBinding by lazy {
        ActivityPhotoGalleryBinding.inflate(layoutInflater)
    }
    private var scrollGalleryView: ScrollGalleryView? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind_activ.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                Color.BLACK
            )
        )

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        pref = PreferenceHelper.defaultPrefs(this)

        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_previous)
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        supportActionBar?.setDisplayShowCustomEnabled(true);
        supportActionBar?.setDisplayShowTitleEnabled(false);
        // The toolbar layout is inflated here with no parent and set as the action bar's custom
        // view, and the title is hidden so that only this view shows.
        val view = layoutInflater.inflate(R.layout.my_toolbar_photo, null)
        supportActionBar?.setCustomView(view)


        // Receive data
        var intent = getIntent()
        val data = intent.getStringExtra("imglist");
        val dts = intent.getStringExtra("imglist_st");
        var pos = intent.getIntExtra("pos", 0);
        var tit = intent.getStringExtra("item");

        // The received list, position and item are written to preferences before any parsing
        // happens.
        pref[PreferenceHelper.IMGLIST] = data
        pref[PreferenceHelper.IMGPOS] = pos
        pref[PreferenceHelper.IMGITE] = tit

        var list_med: ArrayList<MediaInfo>? = null;
        var i = 0;
        if (dts != null){
            list_med =  ArrayList<MediaInfo>(dts.length)
            for (item in dts){
            }
        } else
        if (data != null){
            val json_arr = JSONArray(data)
            list_med =  ArrayList<MediaInfo>(json_arr.length())
            for (item in json_arr){
                list_med.add(MediaInfo.mediaLoader(PicassoImageLoader(item.getString("big_avatar"))))
                // A position of 666 is replaced by the index of the first entry whose big_avatar
                // equals the item extra. For example, if the third entry matches, pos becomes 2,
                // and later matches no longer apply because pos is no longer 666. With no match,
                // pos stays 666.
                if (item.getString("big_avatar") == tit && pos == 666) {
                    pos = i;
                }
                i++
            }
        }
        // When there is saved state, the old instance finishes and a fresh launch carries imglist,
        // the possibly resolved pos and item. The gallery is therefore only built when there is no
        // saved state.
        if (savedInstanceState != null) {
            finish()
            val i = Intent(this, PhotoGalleryActivity::class.java)
            i.putExtra("imglist", data);
            i.putExtra("pos", pos);
            i.putExtra("item", tit);
            startActivity(i)
        } else {
            scrollGalleryView = bind_activ.scrollGalleryView
            Log.d("gogolp",scrollGalleryView.toString())
            scrollGalleryView!!.setThumbnailSize(100)
                .setZoom(true)
                .setFragmentManager(supportFragmentManager)
                .addMedia(list_med)
                .setCurrentItem(pos)
                .hideThumbnails()
        }
    }

    private fun toBitmap(image: Int): Bitmap {
        return (resources.getDrawable(image) as BitmapDrawable).bitmap
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
