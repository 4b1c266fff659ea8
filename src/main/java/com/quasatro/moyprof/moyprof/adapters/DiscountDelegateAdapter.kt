/*
 * Renders discount cards in a grid list. bind fills the title, the amount as a negative
 * percentage, an optional economy block and an image sized to one grid column, and hands row taps
 * to the onDiscountSelectedListener. The column count is the screen width divided by
 * AdapterConstants.GRID_WIDTH, while the image width comes from getPoint. Holders also offer
 * helpers that dial a number or open a web address through the given Context.
 */
package com.quasatro.moyprof.moyprof.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.view.Display
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.models.Discount
import com.quasatro.moyprof.moyprof.utils.AdapterConstants
import com.quasatro.moyprof.moyprof.utils.ViewType
import com.quasatro.moyprof.moyprof.utils.ViewTypeDelegateAdapter
import com.quasatro.moyprof.moyprof.utils.getScreenMeasure
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.inflate
import com.quasatro.moyprof.moyprof.utils.onDiscountSelectedListener
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import unnamed.PreferenceHelper

class DiscountDelegateAdapter(val viewActions: onDiscountSelectedListener, val context: Context) :
    ViewTypeDelegateAdapter {
    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
    /**
     * Created on first access from PreferenceHelper's default preferences for the constructor
     * context.
     */
    val pref: SharedPreferences by lazy {
        PreferenceHelper.defaultPrefs(context)
    }
    /**
     * Read once, on first use. A missing USER_TOKEN gives an empty string, and later preference
     * changes are not picked up.
     */
    val token: String by lazy {
        val s = pref.getString(PreferenceHelper.USER_TOKEN, "")
        s!!.toString()
    }
    @Suppress("DEPRECATION")
    fun getPoint(): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NewsViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType, position: Int) {
        (holder as NewsViewHolder).bind(item as Discount)
    }

    inner class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.fragment_discount_new2)) {
        private val discount_content = itemView.findViewById<TextView>(R.id.disc_title)
        private val discount_amount = itemView.findViewById<TextView>(R.id.disc_text)
        private val discount_image = itemView.findViewById<ImageView>(R.id.disc_avatar)
        private val economy_cont = itemView.findViewById<ConstraintLayout>(R.id.economy_cont)
        private val eco = itemView.findViewById<TextView>(R.id.txt_vigoda)
        fun bind(item: Discount) {
            val pref: SharedPreferences = PreferenceHelper.defaultPrefs(context)
            // For example, an amount of 15 shows as -15%.
            discount_amount.text = "-${item.amount}%"
            discount_content.text = item.title


            // number of grid columns that fit on the screen, at least one
            var i = context.getScreenMeasure().x/AdapterConstants.GRID_WIDTH
            // Screens narrower than one grid width give 0, and a zero would make the division
            // below throw. For example, a width of 1080 with a GRID_WIDTH of 360 gives i = 3.
            if(i<=1)
                i = 1



            // The block is shown or hidden on every bind because holders are reused across items
            // with and without economy text.
            if(item.economy != ""){
                economy_cont.show()
                eco.text = item.economy

            }else{
                economy_cont.hide()
            }

            if(item.image != ""){
                // A height of 0 lets Picasso keep the aspect ratio. With i = 3 on a display 1080
                // pixels wide, the image is resized to 360 pixels wide.
                Picasso.get().load(item.image_crop)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.abc_btn_check_material)
                    .resize(getPoint().x/i,0)
                    .into(discount_image)
            }else{
                // Cancelling any pending load keeps a recycled holder from receiving the previous
                // item's image.
                Picasso.get().cancelRequest(discount_image)
                discount_image.setImageDrawable(null)
            }

            itemView.setOnClickListener {
                viewActions.onDiscountSelected(item)
            }


        }
        fun onClickPhone(phone: String){
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$phone")
            // Without CALL_PHONE permission, the method asks for it with request code 10, but only
            // when the context is an Activity. It then returns without calling, so the user must
            // tap again once permission is granted.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                (context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(android.Manifest.permission.CALL_PHONE), 10) }
                return
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.toast("Возникла ошибка.")
            }
        }
        fun onClickHref(url: String){
            var url = url
            if(!url.startsWith("http://") && !url.startsWith("https://")){
                url = "http://$url"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }

    }
}
