/*
 * Fetches the ranked video listing, decodes it, and emits one VideoColumn per list entry with at
 * least one convertible video. Any null along the chain ends the fetch with no emission and no
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun fetchFeatureHome(
    service: Looklook,
    collector: FlowCollector<VideoColumn>
) {
    Looklook.apiBase
        .let { "$it/api.php/v1.vod/vodPhbAll" }
        .let { service.fetchUrl(it, null) }
        ?.fromJson<VodPhbResponse>()
        ?.data
        ?.list
        ?.forEach {
            it.vod_list
                .mapNotNull { it.ToVideo() }
                .takeIf { it.isNotEmpty() }
                ?.let { list ->
                    VideoColumn(
                        videos = list,
                        name = it.vod_type_name
                    )
                }
                ?.let {
                    collector.emit(it)
                }
        }
}
