package unnamed

/** The schema.org data of a Douban film page (its application/ld+json script), as DoubanDetailFragment shows it. */
data class DoubanDetail(
    var name: String? = null,
    var director: List<Person> = emptyList(),
    var author: List<Person> = emptyList(),
    var actor: List<Person> = emptyList(),
    var description: String? = null,
    var datePublished: String? = null,
    var duration: String? = null,
    var aggregateRating: AggregateRating = AggregateRating(),
    var image: String? = null,
)

/** A director, writer or actor of a DoubanDetail. */
data class Person(var name: String? = null)

/** The rating of a DoubanDetail. */
data class AggregateRating(var ratingValue: String? = null, var ratingCount: String? = null)
