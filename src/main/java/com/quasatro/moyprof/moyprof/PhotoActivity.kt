/*
 * Shows one image whose URL arrives in the "avatar" intent extra, loading it with Picasso into the
 * layout's image view. The action bar's up button behaves like back.
 */
package com.quasatro.moyprof.moyprof

import android.os.Bundle
import com.quasatro.moyprof.moyprof.databinding.ActivityImageBinding
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.squareup.picasso.Picasso

class PhotoActivity : NeedAuthActivity() {
    /**
     * The binding is inflated lazily on first access, which is the setContentView call.
     */
    private val binding: ActivityImageBinding by lazy {
        ActivityImageBinding.inflate(layoutInflater)
    }
    var avatar: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreen("photo")
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Возможность возврата на предыдущую страницу
        actionBar?.setDisplayShowHomeEnabled(true)

        setContentView(binding.root)
        avatar = intent.getStringExtra("avatar")
        // Only an empty string skips loading. A missing extra makes avatar null, which still
        // passes this check.
        if ( avatar != "") {
            Picasso.get().load(avatar)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.abc_btn_check_material)
                .into(binding.activityImageAvatar)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses back handling, and returning true reports the event as handled.
        onBackPressed()
        return true
    }
}
