/*
 * getHistory returns at most 10 keys, newest createTime first. It drops null or blank keys after
 * the limit is applied, so fewer than 10 may come back.
 */
package unnamed

import com.obvador.framework.db.SearchKeyDao

/** The saved search keys offered as the search bar's last suggestions, newest first. */
object SearchHistoryManager {
    private const val LIMIT = 10

    @JvmStatic
    fun getHistory(): List<String> {
        return try {
            // With no DAO session yet, or if the query throws, the result is an empty list rather
            // than an exception.
            val session = AppState.daoSession ?: return emptyList()
            session.searchKeyDao.queryBuilder()
                .orderDesc(SearchKeyDao.Properties.CreateTime)
                .limit(LIMIT)
                .build()
                .list()
                .mapNotNull { it.key }
                .filter { it.isNotBlank() }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
