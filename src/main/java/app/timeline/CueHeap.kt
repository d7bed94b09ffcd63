/*
 * Backs an EventSource with a single list whose meaning depends on type. For every type, the
 * event-source methods report one event at time 0 and no next index, and they return the whole
 * list as the cues. The no-argument constructor starts an empty int max-heap: add and poll keep
 * the largest value at index 0, while hasNext and nextInt look at it without removing it. The
 * other constructor copies types from a MutableState, and getTypeAt reads them back.
 */
package app.timeline

import errors.IllegalBranchException
import metadata.MutableState
import metadata.Type
import runtime.runtimeError
import subtitle.EventSource

// One class for three kinds of content, chosen by [type]:
// 0 holds a fixed cue list, 1 is a max-heap of ints, 2 is a type table
// whose entries from the first nullable index on are marked nullable.
class CueHeap(@JvmField val heap: MutableList<Any>, @JvmField val type: Int) : EventSource {

    /**
     * Starts with an empty mutable list in heap mode (type 1).
     */
    constructor() : this(MutableList(0) { 0 }, 1)

    constructor(typeTable: MutableState) : this(typeList(typeTable), 2)

    companion object {
        private fun typeList(typeTable: MutableState): MutableList<Any> {
            var types: List<Type> = typeTable.typeList
            // Types are rewritten only when bit 1 of the flags is set; otherwise the table's list
            // is used as it is.
            if ((typeTable.flags and 1) == 1) {
                val firstNullable = typeTable.firstNullableIndex
                types = types.mapIndexed { index, item ->
                    if (index >= firstNullable) {
                        // Marks one entry nullable by setting bit 2 and the nullable field; with
                        // firstNullable = 2, entries 2 and onward are rewritten and entries 0 and
                        // 1 are kept.
                        val built = Type.newBuilder(item).apply { bits = bits or 2; nullable = true }.build()
                        if (!built.isInitialized()) {
                            // A rebuilt type that is not fully initialized stops the whole
                            // conversion.
                            throw IllegalBranchException(7, false)
                        }
                        built
                    } else item
                }
            }
            return types as MutableList<Any>
        }
    }

    // Skips values already at the top or the end of the heap.
    fun add(value: Int) {
        val list = heap
        // Only the root and the last slot are checked, so a duplicate deeper in the heap is still
        // added. For example, in [9, 7, 4], adding 4 or 9 is skipped but adding 7 is not.
        if (!list.isEmpty() && ((list[0] as Number).toInt() == value || (list[list.size - 1] as Number).toInt() == value)) {
            return
        }

        var index = list.size
        list.add(value)

        // sift up
        while (index > 0) {
            // Gives the 0-based parent, since ushr binds looser than +: index 4 gives (5 ushr 1) −
            // 1 = 1.
            val parent = (index + 1 ushr 1) - 1
            val parentValue = (list[parent] as Number).toInt()
            // On a tie the new value stays below its parent, so equal values never move upward.
            if (value <= parentValue) {
                break
            }
            // Parents shift down into the gap instead of swapping, and the new value is written
            // once the loop ends.
            list[index] = parentValue
            index = parent
        }
        list[index] = value
    }

    fun getTypeAt(index: Int): Type {
        return heap[index] as Type
    }

    fun hasNext(): Boolean {
        return heap.isNotEmpty()
    }

    fun nextInt(): Int {
        return (heap.first() as Number).toInt()
    }

    // Removes every copy of the largest value and returns it.
    fun poll(): Int {
        val list = heap
        if (list.size <= 0) {
            runtimeError("Set is empty")
        }
        val top = (list[0] as Number).toInt()
        // Repeats the removal while the root still equals top, so duplicates left by add also go;
        // [5, 5, 3] returns 5 and leaves [3].
        while (!list.isEmpty() && (list[0] as Number).toInt() == top) {
            // With one element left, this copies it onto itself and then removes it, which leaves
            // the list empty.
            list[0] = list.last()
            list.removeAt(list.size - 1)
            val size = list.size

            var index = 0
            // Only the first half of the nodes have children; node i has its left child at 2i+1
            // and its right child at 2i+2.
            val half = list.size ushr 1
            while (index < half) {
                val current = (list[index] as Number).toInt()
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = (list[left] as Number).toInt()
                // The right child is used only if it exists and is strictly larger than the left;
                // otherwise the left child is compared with the current value.
                if (right < size) {
                    val rightValue = (list[right] as Number).toInt()
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            list[index] = rightValue
                            list[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= current) {
                    break
                }
                list[index] = leftValue
                list[left] = current
                index = left
            }
        }
        return top
    }

    override fun getEventTimeCount(): Int {
        return when (type) {
            0 -> 1
            else -> 1
        }
    }

    /**
     * -1 means there is no later event for any time given.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return when (type) {
            0 -> -1
            else -> -1
        }
    }

    override fun getEventTime(position: Int): Long {
        return when (type) {
            0 -> 0L
            else -> 0L
        }
    }

    override fun getCues(timeUs: Long): List<Any> {
        return when (type) {
            // Returns the backing list itself, so a caller that changes the cues also changes
            // heap.
            0 -> heap
            else -> heap
        }
    }
}
