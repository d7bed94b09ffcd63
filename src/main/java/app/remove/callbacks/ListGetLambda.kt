/*
 * Reads the item at the index given as a Number. Every kind reads the same way, and invoke then
 * returns null.
 */
package app.remove.callbacks

class ListGetLambda(
    val items: List<*>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> items[(p1 as Number).toInt()]
            1 -> items[(p1 as Number).toInt()]
            2 -> items[(p1 as Number).toInt()]
            else -> items[(p1 as Number).toInt()]
        }
        return null
    }
}
