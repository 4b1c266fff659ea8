/*
 * Lists the members of one chat and opens a member's profile on tap. onCreate reads chatId and
 * chatT from the launching intent, titles the action bar with chatT and attaches UserAdapter to
 * the RecyclerView. It then asks MessageManager for that chat's users, turns each entry of the
 * returned "users" array into a User and hands the list to the adapter. Taps come back through
 * onUserClicked, which starts UserActivity with the tapped user's id.
 */
package com.quasatro.moyprof.moyprof.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quasatro.moyprof.moyprof.R
import com.quasatro.moyprof.moyprof.UserActivity
import com.quasatro.moyprof.moyprof.chat.adapters.UserAdapter
import com.quasatro.moyprof.moyprof.chat.managers.MessageManager
import com.quasatro.moyprof.moyprof.databinding.ActivityUsersBinding
import com.quasatro.moyprof.moyprof.models.User
import com.quasatro.moyprof.moyprof.utils.NeedAuthActivity
import com.quasatro.moyprof.moyprof.utils.iterator
import androidx.recyclerview.widget.LinearLayoutManager

class UsersActivity : NeedAuthActivity(),UserAdapter.onUserListener {
    private val binding by lazy { ActivityUsersBinding.inflate(layoutInflater)}
    val adapterUser by lazy { UserAdapter(this) }
    val messageManager by lazy { MessageManager(this) }
    var chatId: Int? = 0
    var chatT: String = ""
    var next: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setContentView(binding.root)
        val main = findViewById<View>(R.id.main)
        applySystemWindowInsets(main, 100)
        // A missing extra yields 0.
        chatId = intent.getIntExtra("chatId", 0)
        // The caller must supply chatT; without it, !! throws and the activity fails during
        // creation.
        chatT = intent.getStringExtra("chatT")!!
        supportActionBar?.title = "Участники $chatT"
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapterUser
        messageManager.getUsers(chatId.toString().toInt()) {
            var Users = mutableListOf<User>()
            for (u in it.getJSONArray("users")){
                Users.add(User(u))
            }
            adapterUser.addUsers(Users)
        }
    }

    override fun onUserClicked(item: User?) {
        val intent = Intent(this, UserActivity::class.java)
        // The clicked item must be non-null; its id travels under the key "mItem".
        intent.putExtra("mItem", (item as User).id)
        startActivity(intent)
    }

    /**
     * Makes the action-bar up arrow act like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
