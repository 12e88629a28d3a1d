/*
 * Blocking page fetch: execute waits on the calling thread, and use closes the response. The page
 * number is added as a query parameter, so "list" becomes "list?page=2" and "list?a=1" becomes
 * "list?a=1&page=2"; a body without a "videos" key keeps the empty default list.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.Request

/**
 * The sports schedule: one page of match videos (each carrying its Sport), read as JSON
 * {"videos": [...]} from the schedule address in settings ("sport_schedule_url"). No address, a
 * failed request or an empty body give an empty page.
 */
class SportProvider {
    class Schedule(val videos: List<Video> = emptyList())

    fun doGetSchedule(page: Int): Schedule {
        val base = KeyValueStore.getStringValue("sport_schedule_url", "")
        if (base.isNullOrBlank()) return Schedule()
        val url = (if (base.contains("?")) "$base&" else "$base?") + "page=$page"
        RetrofitFactory.defaultConfig.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return Schedule()
            val body = response.body?.string()
            if (body.isNullOrBlank()) return Schedule()
            return Gson().fromJson(body, Schedule::class.java) ?: Schedule()
        }
    }
}
