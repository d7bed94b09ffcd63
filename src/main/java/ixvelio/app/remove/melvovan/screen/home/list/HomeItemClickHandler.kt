/*
 * Turns two untyped click arguments into a call on the owning fragment, with the kind fixed at
 * construction choosing the meaning. Template clicks log an event with the template id, then open
 * the template. Category clicks scroll the list to that category.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import hr.templateClickEvent
import tracking.log
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

// Kind 0 handles template clicks, any other kind handles category clicks
class HomeItemClickHandler(
    private val owner: TemplateListFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as TemplateItem
                // The result is not kept, so the cast only throws when the second argument is not
                // an Int.
                p2 as Int
                val id = item.template.id
                templateClickEvent(owner.dispatcher, id).log()
                owner.handleTemplateClick(item.template)
            }

            else -> {
                val category = p1 as MelvoVanHomeTemplateCategory
                val position = p2 as Int
                owner.scrollToCategory(category, position)
            }
        }
    }
}
