/*
 * Restyle action that holds one style name; toString prints only that name.
 */
package restyle

data class Restyle(val styleName: String) : RestyleAction() {
    override fun toString(): String {
        return "Restyle(styleName=" + styleName + ")"
    }
}
