package unnamed

/** A SQL database the schema readers query. */
interface SqlDatabase
