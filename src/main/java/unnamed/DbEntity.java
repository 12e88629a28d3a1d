package unnamed;

/**
 * Common base of the greenDAO entities stored in meta.db; GreenDaoHelperKt inserts, updates and
 * deletes any of them through the session.
 */
public abstract class DbEntity {
}
