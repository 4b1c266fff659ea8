// Stand-in for the app's backend (not available here): every call the app makes (including the profile, card and coupon-list calls of UserActivity and CouponLists.kt),
// working on the in-memory State. Written from the app's callers (the parameters they send, the keys they read).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64

class Api(private val s: State, private val log: (String) -> Unit) {
    private val rnd = SecureRandom()
    private val defaultAvatar = "/media/medialibrary/2018/10/19/ae_avatar.jpg"
    private val sections = setOf("last_news", "last_discount", "last_comments", "last_chat")
    private val cancelled = "Отменён"

    // ---- JSON shapes ----
    private fun avatarAbs(m: Member) = s.base + if (m.avatar.isEmpty()) defaultAvatar else "/" + m.avatar
    private fun seen(m: Member, a: String) = State.time(m.seen[a] ?: m.lastSeen)
    private fun newer(t: String, m: Member, a: String) = State.time(t).isAfter(seen(m, a))
    private fun chatsOf(m: Member) = s.chats.filter { m.id in it.members || it.title == m.chatRoom }

    private fun authUser(m: Member): JsonObject = obj(
        "id" to m.id, "username" to m.username, "first_name" to m.firstName, "last_name" to m.lastName, "phone" to m.phone,
        "avatar" to m.avatar, "number" to m.number,
        "new_news" to s.news.count { it.ownerId != m.id && newer(it.datePublished, m, "last_news") },
        "new_comments" to s.comments.count { it.ownerId != m.id && newer(it.created, m, "last_comments") },
        "new_discount" to s.discounts.count { newer(it.created, m, "last_discount") },
        "new_chat" to chatsOf(m).sumOf { c -> s.messages.count { it.chat == c.id && it.ownerId != m.id && newer(it.created, m, "last_chat") } },
        "is_staff" to m.isStaff, "is_ot" to m.isOt, "call_phone" to m.callPhone, "chat_count" to chatsOf(m).size,
        "chat_room" to m.chatRoom, "grade" to m.grade, "users_count" to s.members.size, "chat_current" to m.chatCurrent,
        "grade_ppo" to m.gradePpo, "group_ot" to m.groupOt, "protocol" to m.protocol, "ot_number" to m.otNumber,
        "ot_date" to m.otDate, "critical_control" to m.criticalControl, "critical_finished" to m.criticalFinished,
    ).also { o -> s.org(m.organization)?.let { o.add("organization", it) } }

    private fun user(m: Member) = obj(
        "id" to m.id, "is_staff" to m.isStaff, "first_name" to m.firstName, "last_name" to m.lastName,
        "avatar" to avatarAbs(m), "avatar100" to avatarAbs(m), "chat_room" to m.chatRoom, "grade" to m.grade,
        "is_ppo" to m.isPpo, "grade_ppo" to m.gradePpo, "group_ot" to m.groupOt, "protocol" to m.protocol,
        "ot_number" to m.otNumber, "is_ot" to m.isOt, "critical_control" to m.criticalControl,
        "critical_finished" to m.criticalFinished, "organization_name" to (s.org(m.organization)?.get("title")?.asString ?: ""),
    )

    private fun userMember(m: Member) = obj(
        "id" to m.id, "first_name" to m.firstName, "last_name" to m.lastName, "avatar100" to avatarAbs(m),
        "avatar" to (if (m.avatar.isEmpty()) "" else avatarAbs(m)), "is_ppo" to m.isPpo, "chat_room" to m.chatRoom,
        "grade" to m.grade, "authed" to m.authed.toString(),
    )

    private fun owner(id: Int) = s.member(id)?.let(::user) ?: obj("id" to id)

    private fun image(p: Photo) = obj(
        "id" to p.id, "created" to p.created, "avatar" to p.url, "big_avatar" to p.url, "avatar_320x163" to p.url,
        "avatar_480x244" to p.url, "avatar_768x390" to p.url, "avatar_980x498" to p.url, "avatar_1170x594" to p.url,
    )
    private fun images(ids: List<Int>) = ids.mapNotNull { s.photo(it) }.map(::image)

    private fun poll(p: Poll): JsonObject {
        val total = p.totalVotes
        return obj(
            "id" to p.id, "question" to p.question, "description" to p.description, "created" to p.created,
            "count_total_votes" to total, "votes" to p.voters.toList(),
            "choices" to p.choices.map {
                obj("id" to it.id, "count_votes" to it.voters.size, "percent" to (if (total > 0) it.voters.size * 100L / total else 0L),
                    "choice" to it.choice, "dead_souls" to it.deadSouls, "poll" to p.id)
            },
        ).also { if (p.bid) it.addProperty("count_total_quant", (p.quant - total).coerceAtLeast(0)) }
    }

    private fun news(n: News) = obj(
        "id" to n.id, "title" to n.title, "avatar" to n.avatar, "published" to n.datePublished, "date_published" to n.datePublished,
        "comment_count" to s.liveComments(n.id).size, "watch_count" to n.watchCount, "likes_list" to n.likes.toList(),
        "tags" to n.tags.mapNotNull { t -> s.tags.firstOrNull { it.id == t } }.map { obj("id" to it.id, "title" to it.title) },
        "owner" to owner(n.ownerId), "preview_trunc" to n.previewTrunc, "preview" to n.preview, "text" to n.text,
        "comment_close" to n.commentClose.toString(), "is_critical" to n.isCritical.toString(),
        "is_question" to n.isQuestion.toString(), "is_answered" to n.isAnswered.toString(), "is_travma" to n.isTravma.toString(),
        "is_ot" to n.isOt.toString(), "category" to n.category, "images" to images(n.images),
        "poll" to s.poll(n.poll)?.let(::poll), "polbid" to s.poll(n.polbid)?.let(::poll),
    )

    private fun newsTitle(item: Int) = s.news.firstOrNull { it.id == item }?.let { it.title ?: it.previewTrunc } ?: ""
    private fun comment(c: Comment) = obj(
        "id" to c.id, "item" to c.item, "owner" to owner(c.ownerId), "text" to c.text, "created" to c.created,
        "news_title" to newsTitle(c.item), "is_usefull" to c.isUsefull.toString(), "likes_list" to c.likes.toList(),
        "likers" to c.likes.toList(), "images" to images(c.images), "parent" to c.parent,
    )

    private fun message(m: Message): JsonObject = obj(
        "id" to m.id, "owner" to owner(m.ownerId), "text" to m.text, "created" to m.created, "images" to images(m.images),
        "forvard" to s.messages.firstOrNull { it.id == m.forvard }?.let(::message), "likes_list" to m.likes.toList(),
    )

    private fun readKey(m: Member, c: Chat) = "${m.id}:${c.id}"
    private fun chatMessages(c: Chat) = s.messages.filter { it.chat == c.id }.sortedByDescending { it.id }
    private fun chat(c: Chat, m: Member): JsonObject {
        val read = s.chatRead[readKey(m, c)] ?: 0
        val msgs = chatMessages(c)
        return obj("chat" to obj("id" to c.id, "title" to c.title),
            "new_count" to msgs.count { it.id > read && it.ownerId != m.id },
            "last_message" to (msgs.firstOrNull()?.let(::message) ?: obj("id" to null)))
    }
    private fun markRead(m: Member, c: Chat) { chatMessages(c).firstOrNull()?.let { s.chatRead[readKey(m, c)] = it.id } }

    private fun discount(d: Discount) = obj(
        "id" to d.id, "category" to d.category, "url" to d.url, "phone" to d.phone, "text" to d.text, "title" to d.title,
        "avatar_1170x594" to d.avatar, "avatar_768x390" to d.avatar, "address" to d.address, "amount" to d.amount,
        "economy" to d.economy, "created" to d.created, "followers" to d.followers.toList(),
    )

    private fun company(id: Int) = s.companies.firstOrNull { it.id == id }
    private fun companyJson(id: Int) = company(id)?.let {
        obj("id" to it.id, "title" to it.title, "description" to it.description, "text" to it.text, "price" to it.price,
            "add_price" to it.addPrice, "limit_for_one" to it.limitForOne.toString(), "avatar" to it.avatar)
    } ?: obj("add_price" to "0", "limit_for_one" to "0")
    private fun coupon(c: Coupon) = obj(
        "id" to c.id, "coup_com_id" to c.company, "allocation" to c.allocation, "is_prityaj" to c.isPrityaj.toString(),
        "chat_room" to c.chatRoom, "expired_at" to c.expiredAt, "avatar" to c.avatar, "company" to companyJson(c.company),
    )
    private fun qr(mc: MyCoupon) = "${s.base}/media/qr/coupon-${mc.id}.png"
    private fun myCoupon(mc: MyCoupon): JsonObject {
        val c = s.coupons.first { it.id == mc.coupon }
        return obj("id" to mc.id, "amount" to mc.amount, "status" to mc.status, "activate_date" to mc.activateDate,
            "avatar" to qr(mc), "qr_code" to qr(mc), "coup_com_id" to c.company,
            "allocation" to obj("id" to c.id, "allocation" to c.allocation, "chat_room" to c.chatRoom,
                "expired_at" to c.expiredAt, "company" to companyJson(c.company)))
    }
    private fun couponAvail(m: Member) =
        (s.couponLimit - s.myCoupons.filter { mc -> mc.userId == m.id && mc.status != cancelled &&
            s.coupons.firstOrNull { it.id == mc.coupon }?.company !in s.exceptOrgs }.sumOf { it.amount }).coerceAtLeast(0)

    // ---- helpers ----
    private fun me(req: Req, k: String = "token") = req.token(k)?.let { s.tokens[it] }?.let { s.member(it) }
    private fun withMe(req: Req, k: String = "token", f: (Member) -> JsonElement): JsonElement =
        me(req, k)?.let(f) ?: err(if (req.token(k) == null) "need token" else "cannot find token")

    private fun newToken(m: Member): String {
        val t = ByteArray(20).also { rnd.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        s.tokens[t] = m.id
        return t
    }

    private fun sendCode(phone: String) {
        val code = (1000 + rnd.nextInt(9000)).toString()
        s.smsCodes[phone] = code
        val line = "SMS to +7$phone: code $code"
        log(line); println(line)
    }

    private fun flag(req: Req, k: String) = req.p(k)?.let { it == "1" || it.equals("true", true) }

    /** Base64 image from the app: whitespace and a data:*;base64, prefix are dropped ('+' may arrive as a space). */
    private fun decodeImage(v: String?): ByteArray? {
        val b64 = (v ?: return null).replace(' ', '+').replace(Regex("\\s"), "").substringAfter("base64,")
        return try { Base64.getDecoder().decode(b64) } catch (e: IllegalArgumentException) {
            try { Base64.getUrlDecoder().decode(b64) } catch (e: IllegalArgumentException) { null }
        }?.takeIf { it.isNotEmpty() }
    }

    private fun store(bytes: ByteArray): Photo {
        val p = Photo(s.nextId(s.photos.map { it.id }), "", State.now())
        p.url = s.photoUrl(p.id)
        s.photos.add(p); s.uploads[p.id] = bytes
        return p
    }

    private fun like(likes: MutableSet<Int>, m: Member): JsonObject {
        if (!likes.remove(m.id)) likes.add(m.id)
        return ok("count" to likes.size, "active" to (m.id in likes))
    }

    private fun vote(req: Req, bid: Boolean) = withMe(req) { m ->
        for (cid in req.ids("cid")) {
            val p = s.polls.firstOrNull { p -> p.bid == bid && p.choices.any { it.id == cid } } ?: return@withMe err("Нет такого варианта")
            if (m.id in p.voters) continue
            if (bid && p.quant - p.totalVotes < 1) return@withMe err("Ничего не осталось")
            p.choices.first { it.id == cid }.voters.add(m.id)
        }
        ok()
    }

    private fun choiceOf(req: Req, k: String) = withMe(req) { m ->
        obj("choice" to (s.poll(req.int(k))?.choices?.firstOrNull { m.id in it.voters }?.id ?: 0))
    }

    // ---- OT test ----
    private fun question(t: TestSession) = s.questions[t.index].let {
        obj("question" to obj("id" to it.id, "title" to it.title, "answers" to it.answers), "question_num" to t.index + 1)
    }
    private fun testResult(t: TestSession) = obj(
        "scores" to t.score, "result_str" to (if (s.questions.isEmpty()) 0 else t.score * 100 / s.questions.size),
        "total" to s.testAttempts, "num" to t.num,
    )
    private fun otTest(req: Req) = withMe(req) { m ->
        val t = s.testSessions.getOrPut(m.id) { TestSession() }
        val answer = req.p("answer")
        if (answer == null) {
            if (t.finished) {
                if (t.num >= s.testAttempts || s.questions.isEmpty()) return@withMe testResult(t)
                t.num++; t.index = 0; t.score = 0; t.finished = false
            }
            return@withMe question(t)
        }
        if (t.finished) return@withMe testResult(t)
        val q = s.questions[t.index]
        val right = answer.trim() == q.right
        if (right) t.score++
        s.testAnswers.removeIf { it.userId == m.id && it.question == q.id }
        s.testAnswers.add(TestAnswer(m.id, q.id, answer, right))
        t.index++
        if (t.index >= s.questions.size) { t.finished = true; testResult(t) } else question(t)
    }

    // ---- auth ----
    private fun register(req: Req): JsonElement {
        val e = linkedMapOf<String, String>()
        val username = req.p("username")?.trim()
        val phone = req.p("phone")?.filter { it.isDigit() }
        val org = req.int("organization")
        if (username.isNullOrEmpty()) e["username"] = "Обязательное поле."
        else if (s.members.any { it.username.equals(username, true) }) e["username"] = "Пользователь с таким именем уже существует."
        if (req.p("first_name").isNullOrBlank()) e["first_name"] = "Обязательное поле."
        if (req.p("last_name").isNullOrBlank()) e["last_name"] = "Обязательное поле."
        if (phone.isNullOrEmpty()) e["phone"] = "Обязательное поле."
        else if (phone.length != 10) e["phone"] = "Введите номер телефона полностью."
        else if (s.members.any { it.phone == phone }) e["phone"] = "Этот номер уже зарегистрирован."
        if (org == null || s.org(org) == null) e["organization"] = "Выберите организацию из списка."
        if (e.isNotEmpty()) return errors(e)
        val m = Member(id = s.nextId(s.members.map { it.id }), username = username!!, phone = phone!!,
            firstName = req.p("first_name")!!.trim(), lastName = req.p("last_name")!!.trim(), organization = org!!,
            chatRoom = s.org(org)?.get("chat_room")?.asString ?: "", lastSeen = State.now())
        s.members.add(m)
        sendCode(m.phone)
        return ok("user" to obj("id" to m.id))
    }

    private fun checkSms(req: Req): JsonElement {
        val m = s.member(req.int("user_id")) ?: return errors(mapOf("__all__" to "Пользователь не найден"))
        val code = req.p("code")?.trim()
        val bySms = code != null && code == s.smsCodes[m.phone]
        if (!bySms && (code == null || m.number.isEmpty() || code != m.number)) return errors(mapOf("__all__" to "Неверный код"))
        if (bySms) s.smsCodes.remove(m.phone)
        m.authed = true
        return ok("user" to authUser(m), "token" to newToken(m), "text" to null)
    }

    private fun avatar(req: Req) = withMe(req) { m ->
        if (req.p("no_avatar") != null) return@withMe ok()
        val bytes = decodeImage(req.p("avatar")) ?: return@withMe err("Не удалось прочитать изображение")
        m.avatar = "media/uploads/${store(bytes).id}.jpg"
        authUser(m)
    }

    private fun upload(req: Req) = withMe(req) { _ ->
        val p = store(decodeImage(req.p("avatar")) ?: return@withMe err("Не удалось прочитать изображение"))
        image(p).plus("modify" to p.created, "object_id" to 0, "content_type" to 0)
    }

    // ---- news ----
    private fun newsList(req: Req): JsonElement {
        val cats = req.ids("category").filter { it > 0 }
        val tags = req.ids("tags")
        val search = req.p("search")?.lowercase()
        val travma = flag(req, "is_travma"); val critical = flag(req, "is_critical"); val answered = flag(req, "is_answered")
        val owner = req.int("owner")
        val list = s.news.filter { n ->
            (cats.isEmpty() || n.category in cats) && (tags.isEmpty() || n.tags.any { it in tags }) &&
                (search == null || listOfNotNull(n.title, n.preview, n.text).any { it.lowercase().contains(search) }) &&
                (travma == null || n.isTravma == travma) && (critical == null || n.isCritical == critical) &&
                (answered == null || n.isAnswered == answered) && (owner == null || n.ownerId == owner)
        }.sortedWith(compareByDescending<News> { State.time(it.datePublished) }.thenByDescending { it.id })
        return paged(req, list.map(::news))
    }

    private fun addNews(req: Req) = withMe(req) { m ->
        val text = req.p("text")?.trim() ?: return@withMe err("Введите текст новости")
        val ot = req.p("is_ot") != null
        s.news.add(News(id = s.nextId(s.news.map { it.id }), datePublished = State.now(), ownerId = m.id,
            category = if (ot) 1 else null, previewTrunc = text.take(200), preview = text, text = text,
            isOt = ot, isCritical = ot, isQuestion = ot, images = req.ids("images").filter { s.photo(it) != null }.toMutableList()))
        ok("text" to "Новость опубликована")
    }

    private fun topWeek(req: Req): JsonElement {
        val weekAgo = java.time.OffsetDateTime.now().minusDays(7)
        val recent = s.comments.filter { State.time(it.created).isAfter(weekAgo) }.ifEmpty { s.comments }
        val top = recent.groupingBy { it.ownerId }.eachCount().entries.sortedByDescending { it.value }.take(5)
        return obj("results" to top.mapNotNull { s.member(it.key) }.map {
            obj("id" to it.id, "name" to it.fullName, "avatar" to avatarAbs(it), "avatar200" to avatarAbs(it))
        })
    }

    // ---- comments ----
    private fun addComment(req: Req) = withMe(req) { m ->
        val n = s.news.firstOrNull { it.id == req.int("nid") } ?: return@withMe err("Новость не найдена")
        if (n.commentClose) return@withMe err("Комментарии закрыты")
        val text = req.p("text")?.trim().orEmpty()
        val imgs = req.ids("images").filter { s.photo(it) != null }.toMutableList()
        if (text.isEmpty() && imgs.isEmpty()) return@withMe err("Пустой комментарий")
        val parent = req.int("reply_to")?.takeIf { p -> s.comments.any { it.id == p } }
        val c = Comment(s.nextId(s.comments.map { it.id }), n.id, m.id, text, State.now(), parent, imgs)
        s.comments.add(c)
        obj("url" to "${req.root}/api/comments/${c.id}/")
    }

    private fun deleteComment(req: Req) = withMe(req) { m ->
        val c = s.comments.firstOrNull { it.id == req.int("comment_id") } ?: return@withMe err("Комментарий не найден")
        if (c.ownerId != m.id && !m.isStaff) return@withMe err("Можно удалить только свой комментарий")
        s.comments.remove(c)
        ok()
    }

    // ---- chat ----
    private fun chats(req: Req) = withMe(req) { m ->
        val c = s.chats.firstOrNull { it.id == req.int("chat") }
        when {
            req.p("users") != null -> c?.let { ok("users" to s.chatMembers(it).map(::user)) } ?: err("Чат не найден")
            req.p("last_id") != null -> {
                val last = req.int("last_id") ?: -1
                val msgs = c?.let { chatMessages(it).filter { x -> x.id > last } }.orEmpty()
                c?.let { markRead(m, it) }
                obj("messages" to msgs.map(::message))
            }
            req.p("page") != null -> {
                val page = (req.int("page") ?: 1).coerceAtLeast(1)
                val msgs = c?.let { chatMessages(it).drop((page - 1) * 20).take(20) }.orEmpty()
                c?.let { markRead(m, it) }
                obj("messages" to msgs.map(::message), "current" to obj("user_count" to (c?.let { s.chatMembers(it).size } ?: 0)))
            }
            else -> obj("chats" to chatsOf(m).map { chat(it, m) })
        }
    }

    private fun addMessage(req: Req) = withMe(req) { m ->
        val room = req.p("chat_room")
        val c = s.chats.firstOrNull { it.title == room } ?: return@withMe obj("message" to null)
        val text = req.p("text")?.trim().orEmpty()
        val imgs = req.ids("images").filter { s.photo(it) != null }.toMutableList()
        if (text.isEmpty() && imgs.isEmpty()) return@withMe obj("message" to null)
        val msg = Message(s.nextId(s.messages.map { it.id }), c.id, m.id, text, State.now(),
            req.int("forvard")?.takeIf { f -> s.messages.any { it.id == f } }, imgs)
        s.messages.add(msg)
        c.members.add(m.id)
        markRead(m, c)
        obj("message" to message(msg))
    }

    // ---- coupons ----
    private fun getCoupon(req: Req) = withMe(req) { m ->
        val amount = req.int("amount") ?: 1
        val fail = { r: String -> obj("reason" to r, "qr_code" to "") }
        val c = s.coupons.firstOrNull { it.id == req.int("allocation") } ?: return@withMe fail("Купон не найден")
        val limit = company(c.company)?.limitForOne ?: 1
        if (amount < 1 || amount > limit) return@withMe fail("На одного можно взять не больше $limit")
        if (amount > c.allocation) return@withMe fail("Осталось купонов: ${c.allocation}")
        if (couponAvail(m) < amount && c.company !in s.exceptOrgs) return@withMe fail("Лимит купонов исчерпан")
        val mc = MyCoupon(s.nextId(s.myCoupons.map { it.id }), m.id, c.id, amount, "Активен", State.now())
        s.myCoupons.add(mc)
        c.allocation -= amount
        obj("qr_code" to qr(mc))
    }

    private fun cancelCoupon(req: Req) = withMe(req) { m ->
        val mc = s.myCoupons.firstOrNull { it.id == req.int("cid") && it.userId == m.id && it.status == "Активен" }
            ?: return@withMe err("Купон не найден")
        mc.status = cancelled
        s.coupons.firstOrNull { it.id == mc.coupon }?.let { it.allocation += mc.amount }
        ok()
    }

    private fun uid(req: Req) = req.int("uid") ?: me(req)?.id

    private infix fun String.h(f: (Req) -> JsonElement) = this to f

    val routes: Map<String, (Req) -> JsonElement> = mapOf(
        "/api-auth/auth/sms/" h { req ->
            val phone = req.p("phone")?.filter { it.isDigit() }?.takeLast(10)
            val m = s.members.firstOrNull { it.phone == phone }
            if (m == null) err("Номер не найден. Пройдите регистрацию.") else { sendCode(m.phone); ok("user" to obj("id" to m.id)) }
        },
        "/api-auth/check/sms/" h ::checkSms,
        "/api-auth/register/sms/" h ::register,
        "/api-auth/profile/" h { req -> withMe(req) { m -> ok("user" to authUser(m).plus("drop_session" to m.dropSession), "token" to req.token()) } },
        "/api-auth/drop/" h { req ->
            val id = req.int("uid")
            s.tokens.entries.removeIf { it.value == id }
            s.member(id)?.dropSession = false
            ok()
        },
        "/post/action/" h { req -> withMe(req) { m ->
            req.p("a")?.takeIf { it in sections }?.let { m.seen[it] = State.now() }
            obj("user" to authUser(m), "token" to req.token())
        } },
        "/post/token/" h { req -> withMe(req, "itoken") { m -> s.pushTokens[m.id] = req.p("token") ?: ""; ok() } },
        "/post/avatar/" h ::avatar,
        "/post/config/" h { _ -> s.config.plus("user_count" to s.members.size) },
        "/api/onboards/" h { _ -> obj("results" to s.onboards) },
        "/post/organizations/" h { _ -> JsonArray().also { a -> s.organizations.forEach { a.add(it) } } },
        "/api/news/" h ::newsList,
        "/api/news/{id}/" h { req ->
            s.news.firstOrNull { it.id == req.id }?.let { it.watchCount++; news(it) } ?: err("Новость не найдена")
        },
        "/api/news-categories/" h { _ -> obj("results" to s.categories.map { obj("id" to it.id, "title" to it.title) }) },
        "/api/tags/" h { _ -> obj("results" to s.tags.map { obj("id" to it.id, "title" to it.title) }) },
        "/post/top-week/" h ::topWeek,
        "/post/add/news/" h ::addNews,
        "/post/like/news/" h { req -> withMe(req) { m -> s.news.firstOrNull { it.id == req.int("nid") }?.let { like(it.likes, m) } ?: err("Новость не найдена") } },
        "/post/like/comment/" h { req -> withMe(req) { m -> s.comments.firstOrNull { it.id == req.int("nid") }?.let { like(it.likes, m) } ?: err("Комментарий не найден") } },
        "/post/like/message/" h { req -> withMe(req) { m -> s.messages.firstOrNull { it.id == req.int("nid") }?.let { like(it.likes, m) } ?: err("Сообщение не найдено") } },
        "/post/get_poll/" h { req -> choiceOf(req, "poll_id") },
        "/post/get_polbid/" h { req -> choiceOf(req, "polbid_id") },
        "/post/add/vote/" h { req -> vote(req, false) },
        "/post/add/votebid/" h { req -> vote(req, true) },
        "/post/alert/" h { req ->
            s.complaints.add(Complaint(me(req)?.id, req.p("user_id"), req.p("news_id"), req.p("reason")))
            ok()
        },
        "/post/get-ot-test/" h ::otTest,
        "/api/comments/" h { req ->
            val list = s.comments.filter { it.item == req.int("item") }.sortedWith(compareBy<Comment> { State.time(it.created) }.thenBy { it.id })
            paged(req, list.map(::comment), 10)
        },
        "/api/comments/{id}/" h { req -> s.comments.firstOrNull { it.id == req.id }?.let(::comment) ?: err("Комментарий не найден") },
        "/api/all-comments/" h { req ->
            val cat = req.int("item__category")?.takeIf { it > 0 }
            val list = s.comments.filter { c -> cat == null || s.news.any { it.id == c.item && it.category == cat } }
                .sortedWith(compareByDescending<Comment> { State.time(it.created) }.thenByDescending { it.id })
            paged(req, list.map(::comment), 10)
        },
        "/post/add/comment/" h ::addComment,
        "/post/delete/comment/" h ::deleteComment,
        "/post/upload/" h ::upload,
        "/api/discounts-categories/" h { _ -> obj("results" to s.discountCategories.map { obj("id" to it.id, "title" to it.title) }) },
        "/api/discounts/" h { req ->
            val cat = req.int("category")?.takeIf { it > 0 }
            paged(req, s.discounts.filter { cat == null || it.category == cat }.sortedBy { it.id }.map(::discount))
        },
        "/api/discounts/{id}/" h { req -> s.discounts.firstOrNull { it.id == req.id }?.let(::discount) ?: err("Скидка не найдена") },
        "/post/my-discounts-change/" h { req -> withMe(req) { m ->
            val d = s.discounts.firstOrNull { it.id == req.int("discount_id") } ?: return@withMe err("Скидка не найдена")
            if (!d.followers.remove(m.id)) d.followers.add(m.id)
            ok("discount" to discount(d))
        } },
        "/post/ot-list/" h { _ -> obj("list" to s.members.filter { it.isOt && it.groupOt.isNotEmpty() }.map { it.groupOt }.distinct()) },
        "/api/users/" h { req ->
            val ot = flag(req, "is_ot"); val group = req.p("group_ot")
            paged(req, s.members.filter { (ot == null || it.isOt == ot) && (group == null || it.groupOt == group) }.map(::userMember))
        },
        "/api/users/{id}/" h { req -> s.member(req.id)?.let(::authUser) ?: err("Пользователь не найден") },
        "/api/my-team/" h { req -> withMe(req) { m ->
            val org = (s.member(req.int("nid")) ?: m).organization
            obj("results" to s.members.filter { it.organization == org }.map(::userMember))
        } },
        "/api/personal/" h { _ -> obj("results" to s.personal) },
        "/api/prof-load/" h { _ -> obj("results" to s.activists) },
        "/post/chats/" h ::chats,
        "/post/add/message/" h ::addMessage,
        "/coupons/avail/" h { req -> withMe(req) { m -> obj("coupon_avail" to couponAvail(m).toString(), "except_orgs" to s.exceptOrgs.toString()) } },
        "/coupons/get/" h ::getCoupon,
        "/coupons/cancel/" h ::cancelCoupon,
        "/api/promo/coupons/" h { _ -> obj("next" to null, "results" to s.coupons.map(::coupon)) },
        "/api/promo/prityaj-coupons/" h { _ -> obj("next" to null, "results" to s.coupons.filter { it.isPrityaj }.map(::coupon)) },
        "/api/promo/active-coupons/" h { req -> withMe(req) { m ->
            obj("next" to null, "results" to s.myCoupons.filter { it.userId == m.id && it.status != cancelled }.sortedByDescending { it.id }.map(::myCoupon))
        } },
        "/api/user-comments/" h { req ->
            val uid = uid(req)
            obj("results" to s.comments.filter { it.ownerId == uid }.sortedByDescending { it.id }.map(::comment))
        },
        "/api/user-discounts/" h { req ->
            val uid = uid(req)
            obj("results" to s.discounts.filter { uid in it.followers }.map {
                obj("id" to it.id, "amount" to it.amount, "title" to it.title, "text" to it.text, "avatar" to it.avatar,
                    "created" to it.created, "url" to it.url, "phone" to it.phone)
            })
        },
        "/api/documents/" h { _ -> obj("results" to s.documents) },
        "/api/user-tests/" h { req ->
            val uid = uid(req)
            obj("results" to s.testAnswers.filter { it.userId == uid }.map { a ->
                obj("id" to a.question, "question" to (s.questions.firstOrNull { it.id == a.question }?.title ?: ""),
                    "answer" to a.answer, "is_right" to a.isRight)
            })
        },
        "/api/bilet/" h { req -> obj("number" to (s.member(uid(req))?.number ?: "")) },
    )
}
