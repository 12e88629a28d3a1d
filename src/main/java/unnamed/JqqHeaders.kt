package unnamed

/** The request headers (name -> value) the drama-detail API wants, as served in jqqheader.json. */
class JqqHeaders : HashMap<String, String>()
