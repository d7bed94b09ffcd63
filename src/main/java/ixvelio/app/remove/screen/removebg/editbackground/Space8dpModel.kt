/*
 * Adds a fixed spacer to the Epoxy list. The view is built in h by inflating the space_8dp layout
 * into a Space8dpView with wrap_content margins. The model has no props, so e, f and t are empty
 * and the bind methods only call u with their messages. Two Space8dpModel instances are equal
 * whenever super.equals agrees.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixvelio.app.remove.R

class Space8dpModel : com.airbnb.epoxy.f0_2(), com.airbnb.epoxy.n0_2 {

    override fun a(i: Int, o: Any) {
        u(i, "The model was changed during the bind call.")
    }

    override fun b(i: Int, o: Any) {
        u(i, "The model was changed between being added to the controller and being bound.")
    }

    /**
     * There are no required props, so adding needs no checks after d.
     */
    override fun c(controller: com.airbnb.epoxy.x_2) {
        controller.addInternal(this)
        d(controller)
    }

    override fun e(o: Any) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Space8dpModel) return false
        if (!super.equals(other)) return false

        return true
    }

    override fun f(o: Any, previouslyBoundModel: com.airbnb.epoxy.f0_2) {
    }

    override fun h(parent: ViewGroup): View {
        val context = parent.context
        val view = Space8dpView(context, null)
        LayoutInflater.from(context).inflate(R.layout.space_8dp, view)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun hashCode(): Int {
        return super.hashCode() * 923521
    }

    /**
     * Always throws, because h creates the view in code instead of from a layout id.
     */
    override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(i: Int): Int {
        return i
    }

    override fun k(): Int {
        return 0
    }

    override fun l(id: Long): com.airbnb.epoxy.f0_2 {
        super.l(id)
        return this
    }

    override fun t(o: Any) {
    }

    override fun toString(): String {
        return "Space8dpModel_{}${super.toString()}"
    }
}
