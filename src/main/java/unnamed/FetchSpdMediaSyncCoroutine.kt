/*
 * Suspending wrapper that forwards the request and options to fSite.fetchSpdMedia.
 */
package unnamed

private suspend fun fetchSpdMediaSync(
    fSite: DSite,
    spdRequest: SpdRequest,
    ds: SpdOptions
) = fSite.fetchSpdMedia(spdRequest, ds)
