/*
 * A Function1 that branches on kind: 0 casts the argument to a template list and shows it in the
 * fragment; any other kind ignores the argument, passes analytics to f_2.p, calls s on the result,
 * then closes the fragment.
 */
package app.template.category

import ixvelio.app.remove.melvovan.data.template.Template

class ActionLambda(private val owner: TemplateCategoryFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (this.kind) {
            0 -> {
                val items = p as List<Template>
                this.owner.showTemplates(items)
            }
            else -> {
                com.bumptech.glide.f_2.p(this.owner.analytics).s()
                this.owner.close()
            }
        }
    }
}
