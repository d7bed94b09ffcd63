package view.traversal

import android.view.View
import android.view.ViewGroup

/** The children of [group] from [index] on, in order. Written from its callers (ViewToGroupMapper, yieldChildViews). */
class ViewGroupChildren(val group: ViewGroup, var index: Int) : Iterator<View> {
    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}

/**
 * Walks a view tree depth first, each view before its children: the views of [root], and below
 * each one the children that [ViewToGroupMapper] gives. Written from its caller (yieldChildViews).
 */
class ViewTreeIterator(root: Iterator<View>) : Iterator<View> {
    private val stack = ArrayList<Iterator<View>>().apply { add(root) }

    override fun hasNext(): Boolean {
        while (stack.isNotEmpty() && !stack.last().hasNext()) stack.removeAt(stack.size - 1)
        return stack.isNotEmpty()
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        val view = stack.last().next()
        ViewToGroupMapper(view)?.let { stack.add(it) }
        return view
    }
}
