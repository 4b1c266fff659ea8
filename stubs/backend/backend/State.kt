// Stand-in for the app's backend (not available here): the in-memory state, loaded from seed.json.
// Written from the app's callers (the fields they read).
package backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

// Every constructor parameter has a default, so Gson uses the no-arg constructor and keys missing in seed.json keep it.
class Member(
    var id: Int = 0, var username: String = "", var phone: String = "", var number: String = "",
    var firstName: String = "", var lastName: String = "", var avatar: String = "",
    var isStaff: Boolean = false, var isOt: Boolean = false, var callPhone: String = "", var chatRoom: String = "",
    var grade: String = "", var gradePpo: String = "", var isPpo: String = "false", var organization: Int = 0,
    var groupOt: String = "", var protocol: String = "", var otNumber: String = "", var otDate: String = "",
    var criticalControl: Int = 0, var criticalFinished: Int = 0, var chatCurrent: Int = 0,
    var authed: Boolean = false, var dropSession: Boolean = false,
    var lastSeen: String = "2026-01-01T00:00:00+03:00", var seen: MutableMap<String, String> = mutableMapOf(),
) { val fullName get() = "$firstName $lastName".trim() }

class Photo(var id: Int = 0, var url: String = "", var created: String = "")

class News(
    var id: Int = 0, var title: String? = null, var avatar: String? = null, var datePublished: String = "",
    var ownerId: Int = 0, var category: Int? = null, var tags: MutableList<Int> = mutableListOf(),
    var previewTrunc: String = "", var preview: String = "", var text: String = "",
    var commentClose: Boolean = false, var isCritical: Boolean = false, var isQuestion: Boolean = false,
    var isAnswered: Boolean = false, var isTravma: Boolean = false, var isOt: Boolean = false,
    var images: MutableList<Int> = mutableListOf(), var likes: MutableSet<Int> = linkedSetOf(),
    var watchCount: Int = 0, var poll: Int? = null, var polbid: Int? = null,
)

class Choice(var id: Int = 0, var choice: String = "", var voters: MutableSet<Int> = linkedSetOf(), var deadSouls: Int = 0)
class Poll(
    var id: Int = 0, var question: String = "", var description: String = "", var created: String = "",
    var bid: Boolean = false, var quant: Int = 0, var choices: MutableList<Choice> = mutableListOf(),
) {
    val totalVotes get() = choices.sumOf { it.voters.size }
    val voters get() = choices.flatMap { it.voters }.toCollection(linkedSetOf())
}

class Comment(
    var id: Int = 0, var item: Int = 0, var ownerId: Int = 0, var text: String = "", var created: String = "",
    var parent: Int? = null, var images: MutableList<Int> = mutableListOf(), var likes: MutableSet<Int> = linkedSetOf(),
    var isUsefull: Boolean = false,
)

class Discount(
    var id: Int = 0, var category: Int = 0, var title: String = "", var text: String = "", var url: String = "",
    var phone: String = "", var avatar: String = "", var address: String = "", var amount: String = "",
    var economy: String = "", var created: String = "", var followers: MutableSet<Int> = linkedSetOf(),
)

class Company(
    var id: Int = 0, var title: String = "", var description: String = "", var text: String = "",
    var price: String = "", var addPrice: String = "0", var limitForOne: Int = 1, var avatar: String = "",
)
class Coupon(
    var id: Int = 0, var company: Int = 0, var allocation: Int = 0, var isPrityaj: Boolean = false,
    var chatRoom: String = "", var expiredAt: String = "", var avatar: String = "",
)
class MyCoupon(
    var id: Int = 0, var userId: Int = 0, var coupon: Int = 0, var amount: Int = 1, var status: String = "Активен",
    var activateDate: String = "",
)

class Chat(var id: Int = 0, var title: String = "", var members: MutableSet<Int> = linkedSetOf())
class Message(
    var id: Int = 0, var chat: Int = 0, var ownerId: Int = 0, var text: String = "", var created: String = "",
    var forvard: Int? = null, var images: MutableList<Int> = mutableListOf(), var likes: MutableSet<Int> = linkedSetOf(),
)

class Question(var id: Int = 0, var title: String = "", var answers: MutableList<String> = mutableListOf(), var right: String = "")
class TestAnswer(var userId: Int = 0, var question: Int = 0, var answer: String = "", var isRight: Boolean = false)
class TestSession(var num: Int = 0, var index: Int = 0, var score: Int = 0, var finished: Boolean = true)
class Complaint(var by: Int? = null, var userId: String? = null, var newsId: String? = null, var reason: String? = null)
class Category(var id: Int = 0, var title: String = "")

class State {
    var base = "https://union-portal.example"
    var config = JsonObject()
    var onboards = mutableListOf<JsonObject>()
    var organizations = mutableListOf<JsonObject>()
    var personal = mutableListOf<JsonObject>()
    var activists = mutableListOf<JsonObject>()
    var documents = mutableListOf<JsonObject>()
    var members = mutableListOf<Member>()
    var categories = mutableListOf<Category>()
    var tags = mutableListOf<Category>()
    var photos = mutableListOf<Photo>()
    var news = mutableListOf<News>()
    var polls = mutableListOf<Poll>()
    var comments = mutableListOf<Comment>()
    var discountCategories = mutableListOf<Category>()
    var discounts = mutableListOf<Discount>()
    var companies = mutableListOf<Company>()
    var coupons = mutableListOf<Coupon>()
    var myCoupons = mutableListOf<MyCoupon>()
    var couponLimit = 5
    var exceptOrgs = mutableListOf<Int>()
    var chats = mutableListOf<Chat>()
    var messages = mutableListOf<Message>()
    var questions = mutableListOf<Question>()
    var testAttempts = 3
    var testAnswers = mutableListOf<TestAnswer>()
    var tokens = mutableMapOf<String, Int>()         // auth token -> member id (seed may hold fixed ones for tests)
    // Runtime-only state
    var smsCodes = mutableMapOf<String, String>()     // phone (10 digits) -> last code sent
    var pushTokens = mutableMapOf<Int, String>()      // member id -> FCM token
    var uploads = mutableMapOf<Int, ByteArray>()      // photo id -> uploaded bytes
    var complaints = mutableListOf<Complaint>()
    var testSessions = mutableMapOf<Int, TestSession>()
    var chatRead = mutableMapOf<String, Int>()        // "member:chat" -> newest message id seen

    fun member(id: Int?) = members.firstOrNull { it.id == id }
    fun org(pk: Int) = organizations.firstOrNull { it.get("pk")?.asInt == pk }
    fun photo(id: Int) = photos.firstOrNull { it.id == id }
    fun poll(id: Int?) = polls.firstOrNull { it.id == id }
    fun liveComments(item: Int) = comments.filter { it.item == item }
    fun nextId(ids: List<Int>) = (ids.maxOrNull() ?: 0) + 1
    fun chatMembers(c: Chat) = members.filter { it.id in c.members || it.chatRoom == c.title }
    fun photoUrl(id: Int) = "$base/media/uploads/$id.jpg"

    companion object {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        private val FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        fun now(): String = OffsetDateTime.now(ZoneOffset.ofHours(3)).withNano(0).format(FMT)
        fun time(s: String): OffsetDateTime = OffsetDateTime.parse(s)

        /** seed.json: -Dbackend.seed, else stubs/backend/seed.json above the working dir, else the class path. */
        fun seedText(): String {
            System.getProperty("backend.seed")?.let { return File(it).readText(Charsets.UTF_8) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/backend/seed.json")
                if (f.exists()) return f.readText(Charsets.UTF_8)
                dir = dir.parentFile
            }
            return State::class.java.getResourceAsStream("/seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: error("seed.json not found")
        }

        fun load(): State = gson.fromJson(seedText(), State::class.java)
    }
}
