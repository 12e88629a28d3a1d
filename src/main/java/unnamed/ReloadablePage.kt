/*
 * What reloading means is left to each implementing page.
 */
package unnamed

/** A page that can load its content again. */
interface ReloadablePage {
    fun reload()
}
