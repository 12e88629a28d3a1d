/*
 * Builds the GetConditionFilterData request of the Jssptv source and turns the answer into a flow
 * of Videos. filterByEpisode asks for a channel with every slot 0. filterByList takes the channel
 * and slot values from the chosen Catalogs. conditionFilter posts a JSON body with page size 24,
 * parses the answer as JssptvListResponse and emits each item that converts.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * Filtered listing of the Jssptv source (GetConditionFilterData): titleid is the channel, ids
 * six comma-separated slots. A tag of group k (its catalog parent "k00", from loadCatalogs) fills
 * slot k-1 with its classifyId; an unset slot is 0.
 */

private const val SLOTS = 6

/** Page of videos of the channel (an Episode of loadPage) with no filter set. */
fun JssptvSource.filterByEpisode(page: Int, episode: Episode): Flow<Video> =
    conditionFilter(page, episode.id, List(SLOTS) { "0" })

/** Page of videos for the chosen tags (Catalogs of loadCatalogs, ext "<channel>@<classifyId>"). */
fun JssptvSource.filterByList(list: List<*>?, page: Int): Flow<Video> {
    val slots = MutableList(SLOTS) { "0" }
    var titleId = ""
    list?.filterIsInstance<Catalog>()?.forEach { catalog ->
        val parts = catalog.ext.split("@")
        if (parts.size == 2) {
            // Every tag overwrites titleId, so the channel of the last tag wins.
            titleId = parts[0]
            // For example, parent "300" gives 300/100-1 = slot 2; a missing or non-numeric parent
            // gives -1, and that tag is dropped.
            val slot = (catalog.parent?.toIntOrNull() ?: 0) / 100 - 1
            if (slot in 0 until SLOTS) slots[slot] = parts[1]
        } else if (titleId.isEmpty()) {
            // A category of loadPage: "<channel>-<classType>-<classifyId>".
            titleId = catalog.id.substringBefore("-")
        }
    }
    return conditionFilter(page, titleId, slots)
}

/**
 * Nothing is requested until the flow is collected; a null answer ends the flow with no items.
 */
private fun JssptvSource.conditionFilter(page: Int, titleId: String, slots: List<String>): Flow<Video> = flow {
    val payload = """{"titleid":"$titleId","ids":"${slots.joinToString(",")}","page":"$page","size":"24"}"""
    val raw = requestApi("${JssptvSource.baseUrl}/api/List/GetConditionFilterData", payload) ?: return@flow
    Json.fromJson(raw, JssptvListResponse::class.java)?.data?.list?.forEach { item ->
        item.ToVideo()?.let { emit(it) }
    }
}
