// Stand-in for the app's backend (not available here): request parsing, JSON builders, paging and /media/ images.
// Written from the app's callers (their JSON conventions).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO

/** One request: query + form parameters (form wins), the host it was sent to, and the numeric path segment as [id]. */
class Req(
    val method: String, val path: String, val rawQuery: String?, body: String, val host: String, val scheme: String,
    val authHeader: String?, val id: Int?,
) {
    val params: List<Pair<String, String>> = parse(rawQuery) + parse(body)

    /** The last value of [k]; missing, empty or "null" is none. */
    fun p(k: String): String? = params.lastOrNull { it.first == k }?.second?.takeUnless { it.isEmpty() || it == "null" }
    fun all(k: String): List<String> = params.filter { it.first == k }.map { it.second }.filter { it.isNotEmpty() && it != "null" }
    fun int(k: String): Int? = p(k)?.trim()?.toIntOrNull()
    fun ids(k: String): List<Int> = all(k).flatMap { it.split(',') }.mapNotNull { it.trim().toIntOrNull() }
    fun token(k: String = "token"): String? = p(k) ?: authHeader?.removePrefix("Token")?.trim()?.takeIf { it.isNotEmpty() }
    val root get() = "$scheme://$host"

    /** This URL with page=[page], every other parameter kept as sent. */
    fun withPage(page: Int): String {
        val kept = rawQuery.orEmpty().split('&').filter { it.isNotEmpty() && !it.startsWith("page=") }
        return "$root$path?" + (kept + "page=$page").joinToString("&")
    }

    companion object {
        fun parse(s: String?): List<Pair<String, String>> = s.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            if (i < 0) dec(it) to "" else dec(it.substring(0, i)) to dec(it.substring(i + 1))
        }
        private fun dec(s: String) = try { URLDecoder.decode(s, "UTF-8") } catch (e: Exception) { s }
    }
}

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, json(v)) } }
fun ok(vararg kv: Pair<String, Any?>) = obj("result" to "success", *kv)
fun err(text: String) = obj("result" to "error", "text" to text)
fun errors(e: Map<String, String>) = obj("result" to "error", "errors" to e.mapValues { listOf(it.value) })
fun JsonObject.plus(vararg kv: Pair<String, Any?>): JsonObject = deepCopy().also { o -> kv.forEach { (k, v) -> o.add(k, json(v)) } }

/** DRF-style page; with no page_size (and no [defaultSize]) everything in one page. */
fun paged(req: Req, items: List<JsonElement>, defaultSize: Int? = null): JsonObject {
    val size = req.int("page_size")?.takeIf { it > 0 } ?: defaultSize
        ?: return obj("count" to items.size, "next" to null, "previous" to null, "results" to items)
    // A page past the last one, or a page value that is not a number, does not fail here: past the
    // end it returns empty results with status 200, and a non-number falls back to page 1. Django
    // REST Framework's page-number pagination answers both with 404 "Invalid page". The previous
    // link for page 2 also keeps page=1, where that framework drops the page parameter.
    val page = (req.int("page") ?: 1).coerceAtLeast(1)
    val from = (page - 1) * size
    return obj(
        "count" to items.size,
        "next" to (if (from + size < items.size) req.withPage(page + 1) else null),
        "previous" to (if (page > 1) req.withPage(page - 1) else null),
        "results" to items.drop(from).take(size),
    )
}

/** A small solid-colour PNG whose colour follows from the path, so every seed image URL loads. */
fun generatedPng(path: String): ByteArray {
    val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(path.hashCode() and 0xFFFFFF)
    g.fillRect(0, 0, 64, 64)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}
