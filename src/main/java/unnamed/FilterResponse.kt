package unnamed

/** Kkys /Video/getFilterType answer: data maps each filter key (class/plot, area, lang, year, sort...) to its labels, in order. */
data class FilterResponse(val code: Int = 0, val data: Map<String, List<String?>>? = null, val msg: String? = null)
