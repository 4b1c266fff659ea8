/*
 * Lets the signed-in user pick, preview, rotate and upload a profile avatar, or decline one, and
 * then moves on to the next screen. Picking an image through the photo picker stores its Uri,
 * decodes a full Bitmap into ava_bm for rotating and uploading, and shows a circular 180-pixel
 * preview. The save button posts ava_bm as Base64 with the token, while the done button posts a
 * no-avatar flag instead. A successful upload reply replaces the stored user, and is_edit, read
 * from the launching intent, chooses between the main screen and the intro screen.
 */
package com.quasatro.moyprof.moyprof.intro

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.quasatro.moyprof.moyprof.MainActivity
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.databinding.ActivityAvatarBinding
import com.quasatro.moyprof.moyprof.models.AuthUser
import com.quasatro.moyprof.moyprof.utils.CircularTransformations
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.TypeFaceSpan
import com.quasatro.moyprof.moyprof.utils.AsBase64
import com.quasatro.moyprof.moyprof.utils.delay
import com.quasatro.moyprof.moyprof.utils.hide
import com.quasatro.moyprof.moyprof.utils.rotate
import com.quasatro.moyprof.moyprof.utils.show
import com.quasatro.moyprof.moyprof.utils.toast
import com.squareup.picasso.Picasso
import unnamed.PreferenceHelper
import unnamed.set
import org.json.JSONException
import org.json.JSONObject

class AvatarActivity : NeedAuthActivity() {
    private val binding by lazy { ActivityAvatarBinding.inflate(layoutInflater) }
    val ctx: Context = this
    /**
     * True when the screen is opened to edit an existing profile; false means first setup, where
     * Up navigation is blocked and the save button is relabelled.
     */
    var is_edit: Boolean = false
    var ava_uri: Uri? = null
    private var mProfileUri: Uri? = null
    /**
     * The bitmap that is actually uploaded, replaced on every pick and on every rotation; it stays
     * null until an image is picked.
     */
    var ava_bm: Bitmap? = null
    /**
     * Tap counter for thx(): the check runs before the decrement, so taps one to ten take it from
     * 10 to 0 and only the eleventh tap sees zero; later taps push it below zero and never match
     * again.
     */
    var thxcount = 10

    /**
     * Result handler for an image-picker style activity: RESULT_OK takes the returned Uri,
     * ImagePicker.RESULT_ERROR shows the picker's error text, and any other code is reported as a
     * cancel.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {

                    //Image Uri will not be null for RESULT_OK
                    mProfileUri = data?.data!!

                    binding.userAvatar.setImageURI(mProfileUri)
                    show_buttons()
                    // Kept apart from the Picasso preview, which is resized and cropped, so that
                    // rotation and upload work on the full-size image.
                    ava_bm = MediaStore.Images.Media.getBitmap(this.contentResolver, mProfileUri);
                    Picasso.get().load(mProfileUri)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.ic_user)
                        .resize(180, 180)
                        .centerCrop()
                        .transform(CircularTransformations(radius = 90))
                        .into(binding.userAvatar)

                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()

                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()

                }

            }
    }

    override fun onSupportNavigateUp(): Boolean {
        // During first setup the Up arrow only shows a hint to set an avatar and press Next, so
        // this route cannot leave setup; returning true marks the navigation as handled in both
        // cases.
        if(!is_edit)
            toast(this, "Установите Аватар и нажмите Далее.")
        else
            onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        // The span covers the whole title, from 0 to its length, so the custom font applies to
        // every character.
        val textSpannable = SpannableString("Установить аватар")
        textSpannable.setSpan(
            TypeFaceSpan(this, "open_sans2.ttf"),
            0,
            textSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        supportActionBar?.title = textSpannable
        // Defaults to false, so a launch without the extra is treated as first setup.
        is_edit = intent.getBooleanExtra("is_edit", false)
        if(!is_edit)
            binding.saveButton.text="Продолжить"

        // The user is reloaded from the auth data before the fields below are read.
        setUser(getAuthUser())

        // The stored avatar path is appended to the site base URL; loading is skipped when the
        // path is an empty string, which leaves the layout's own image in place.
        if(getUser_2()?.avatar != "") {
            Picasso.get().load("https://union-portal.example/"+getUser_2()?.avatar)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.ic_user)
            .resize(180, 180)
                .centerCrop()
                .transform(CircularTransformations( radius = 90))
            .into(binding.userAvatar)
        }
        binding.fullName.text= "${getUser_2()?.first_name}\n${getUser_2()?.last_name}"
        binding.grade.text = getUser_2()?.grade
        binding.workplace.text = getUser_2()?.chat_room ?: null

        binding.rotateButton.setOnClickListener {
            // Each tap turns the current bitmap by 90 degrees, so four taps restore the original
            // orientation. The result replaces ava_bm and is therefore what gets uploaded, and the
            // view then shows the full bitmap rather than the circular preview.
            ava_bm = ava_bm?.let { it1 -> rotate(it1, 90f) }
            binding.userAvatar.setImageBitmap(ava_bm)
        }
        // Registered inside onCreate because activity result launchers must be registered before
        // the activity reaches the started state.
        val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                mProfileUri = uri
                // The view shows the raw image at once, and the Picasso request then swaps in the
                // cropped circular version once it has loaded.
                binding.userAvatar.setImageURI(mProfileUri)
                show_buttons()
                ava_bm = MediaStore.Images.Media.getBitmap(this.contentResolver, mProfileUri);
                Picasso.get().load(mProfileUri)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.ic_user)
                    .resize(180, 180)
                    .centerCrop()
                    .transform(CircularTransformations(radius = 90))
                    .into(binding.userAvatar)
            }
        }
        binding.userAvatar.setOnClickListener {

            // Launch the photo picker and let the user choose only images.
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.saveButton.setOnClickListener {
            // Save and rotate are hidden and the progress bar shown before the request starts, so
            // the upload cannot be triggered again while it is pending.
            hide_buttons()
            sendAvatar()
        }
        binding.doneButton.setOnClickListener{
            hide_buttons()
            sendNoAvatar()
        }
        binding.thx.setOnClickListener {
            thx()
        }
        askNotificationPermission(this)
    }



    /**
     * On API 33 and above, asks for READ_MEDIA_IMAGES when it is not yet granted; both rationale
     * branches send the same request with request code 1024.
     */
    private fun askNotificationPermission(activity: AvatarActivity) {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        1024
                    )
                } else {
                    // Request the permission directly without showing a rationale
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        1024
                    )
                }
            }
        }
    }

    /**
     * Once the counter reaches zero, shows the thx text and, after 8000 ms, clears every
     * preference and opens the first screen.
     */
    private fun thx() {
        if (thxcount == 0) {
            binding.thxTxt.show()
            delay(8000) {
                pref.edit().clear().apply()
                val intent: Intent = Intent(ctx, FirstScreenActivity::class.java)
                startActivity(intent)
            }
        }
        thxcount--
    }

    /**
     * A failure hides the progress bar and shows a try-later toast; a success is told apart by the
     * presence of a "result" key in the reply.
     */
    private fun sendAvatar(){
        Fuel.post(
            "https://union-portal.example/post/avatar/",
            listOf(
                "token" to getToken(),
                "avatar" to ava_bm?.AsBase64()
            )
        ).responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    Log.i("login", result.error.toString())
                    binding.progressBar.hide()
                    toast(
                        this.ctx,
                        "Возникла ошибка, попробуйте позже."
                    )
                }
                is Result.Success -> {
                    val j: JSONObject = JSONObject(result.get().toString())
                    try {
                        // A "result" field in the response means the upload was rejected
                        val status = j.getString("result")
                        toast(
                            this.ctx,
                            "Чтото пошло не так."
                        )
                        show_buttons()
                        binding.progressBar.hide()
                    } catch (e: JSONException) {
                        // Reaching this block means the reply had no "result" key, so it is
                        // treated as the updated user. That user is rebuilt with the current token
                        // and also stored raw in preferences under USER_USER.
                        val auth_user = AuthUser.fromJson(j, getToken())
                        setUser(auth_user)
                        pref[PreferenceHelper.USER_USER] = j.toString()
                        // An edit returns to the main screen with a saved-changes toast, while
                        // first setup continues to the intro screen.
                        if (is_edit) {
                            val intent = Intent(ctx, MainActivity::class.java)
                            ctx.startActivity(intent)
                            toast(
                                ctx,
                                "Изменения сохранены."
                            )
                        } else {
                            val intent: Intent = Intent(ctx, IntroActivityNew::class.java)
                            ctx.startActivity(intent)
                        }

                    }
                }
            }
        }
    }

    /**
     * Posts the same endpoint with a no_avatar flag instead of image data; any successful reply
     * opens the main screen whatever is_edit is.
     */
    private fun sendNoAvatar(){
        Fuel.post(
            "https://union-portal.example/post/avatar/",
            listOf(
                "token" to getToken(),
                "no_avatar" to "1"
            )
        ).responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    Log.i("login", result.error.toString())
                    binding.progressBar.hide()
                    toast(
                        this.ctx,
                        "Возникла ошибка, попробуйте позже."
                    )
                }
                is Result.Success -> {
                    val j: JSONObject = JSONObject(result.get().toString())
                    val intent = Intent(ctx, MainActivity::class.java)
                    ctx.startActivity(intent)
                }
            }
        }
    }

    /**
     * Only the save button comes back, so the rotate button stays hidden after a send has hidden
     * it.
     */
    private fun show_buttons(){
        binding.saveButton.show()

    }
    /**
     * Called before each request, so the progress bar shows until a response handler hides it.
     */
    private fun hide_buttons(){
        binding.rotateButton.hide()
        binding.saveButton.hide()
        binding.progressBar.show()
    }

}
