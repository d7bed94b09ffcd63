/*
 * Holds two untyped slots, first and second, plus a kind code, and reuses them for unrelated jobs.
 * Each constructor or setter fills the slots, and each method casts them back to the types its job
 * needs, so a method works only on an instance filled for it; otherwise its casts throw. The jobs
 * include word-boundary moves over text, a property delegate over fragment arguments, a two-column
 * option printer, annotation argument deserialization against a module, a counting state flow and
 * a builder that checks for its events.
 */
package app.misc

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.google.android.material.imageview.ShapeableImageView

import java.io.PrintWriter
import java.text.BreakIterator
import java.util.Collections
import java.util.concurrent.CountDownLatch

import app.flow.ops.k1_2
import app.flow.ops.x1_2
import pl.l1_2
import app.bridge.j2
import app.bridge.k3_2
import app.bridge.o1_2
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoItemView

/** Constructors and members the shrinker merged into CollectionItemBinding that its view callers do not use, moved here verbatim. */
class CollectionItemBindingMerged : androidx.work.z_2, n9.b_2, pn.c_2, k3_2, s2.e_2, ht.a_2 {



    /**
     * Ignores drawable.
     */
    override fun n(drawable: Drawable?) {
    }

    override fun a(o: Any?) {
        // Kind 23 ignores o and reports the ad info held in second to the object in first. Any
        // other kind stores o in the one-element array in first and counts down the latch in
        // second, which releases a thread waiting on it.
        when (kind) {
            23 -> {
                val result = r9.y0_2()
                val adInfo = second as o1_2
                bc.n_2.h(result, "advertiser_id", adInfo.b.w().c)
                bc.n_2.r(result, "limit_ad_tracking", adInfo.b.w().d)
                (first as r9.c1_2).a(result).b()
                return
            }
            else -> {
                // Store result in provided array
                val result = o as j2
                (first as Array<j2?>)[0] = result
                // Count down the latch to signal completion
                (second as CountDownLatch).countDown()
                return
            }
        }
    }


    override fun s(drawable: Drawable?) {
    }

    fun setFirst(first: pd.u_2?) {
        this.first = first
    }

    /**
     * first must hold an EditBackgroundView. The drawable becomes the view's background and also
     * the image of its transparentBackground, which is then passed to xb.c_2.U together with
     * second, which may be null.
     */
    override fun l(drawable: Drawable?) {
        val editBackgroundView = first as EditBackgroundView
        editBackgroundView.applyBackground(drawable)
        (editBackgroundView.binding.transparentBackground as ImageView).setImageDrawable(drawable)
        val transparentBackground = editBackgroundView.binding.transparentBackground as ImageView
        xb.c_2.U(transparentBackground, second as ht.h_2?)
    }

    /**
     * first must be a state flow holding a Pair whose first part is a number. The new pair is that
     * count plus one, together with value. Starting from the constructor's Pair(Int.MIN_VALUE,
     * null), the first emission carries Int.MIN_VALUE + 1, and Int.MAX_VALUE + 1 wraps to
     * Int.MIN_VALUE.
     */
    fun incrementAndEmit(value: Any?) {
        val stateFlow = first as x1_2
        val next = kotlin.Pair(((stateFlow.value as kotlin.Pair<*, *>).first as Number).toInt() + 1, value)
        stateFlow.l(null, next)
    }

    /**
     * build requires this to be a non-null list; the bytes set through setSecondBytes are
     * optional.
     */
    fun setFirstEvents(events: ArrayList<*>?) {
        first = events
    }

    fun setSecondBytes(bytes: ByteArray?) {
        second = bytes
    }

    fun setSecond(second: pd.t_2?) {
        this.second = second
    }

    /**
     * Stores the requested padding in cardView.d, then adds each side of cardView.c before passing
     * the sums to CardView.a. Example: a request of (8, 8, 8, 8) with c at (2, 3, 2, 3) passes
     * (10, 11, 10, 11).
     */
    fun setCardPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        var left = left
        var top = top
        var right = right
        var bottom = bottom
        val cardView = second as CardView
        cardView.d.set(left, top, right, bottom)
        val paddingManager1: Rect = cardView.c
        left += paddingManager1.left
        top += paddingManager1.top
        right += paddingManager1.right
        bottom += paddingManager1.bottom
        CardView.a(cardView, left, top, right, bottom)
    }

    /**
     * Kind 12 pairs an n0_2 with an x8.j and records the K0 state at once through observeState.
     * Kind 13 starts the empty map that getCachedMap copies. Every other kind starts a state flow
     * at Pair(Int.MIN_VALUE, null) for incrementAndEmit, with second built from that flow.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                first = androidx.lifecycle.n0_2()
                second = x8.j()
                observeState(androidx.work.z_2.K0)
            }
            13 -> {
                first = HashMap<Any?, Any?>()
            }
            else -> {
                val stateFlow: x1_2 = k1_2.c(kotlin.Pair(Int.MIN_VALUE, null))
                first = stateFlow
                second = b9.o_2(stateFlow, 2)
            }
        }
    }




    /**
     * Kind 17 keeps the given crypto info in first and a new Pattern(0, 0) in second.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo?) {
        this.kind = 17
        first = cryptoInfo
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }



    /**
     * Kind 14 holds the module and the not-found classes that deserializeAnnotation,
     * deserializeValue and isValueMatching read.
     */
    constructor(module: co.w_2, notFoundClasses: ag.m_2) {
        this.kind = 14
        first = module
        second = notFoundClasses
    }

    /**
     * Kind 26 keeps value together with the thread that built this instance.
     */
    constructor(value: Any?) {
        this.kind = 26
        first = value
        second = Thread.currentThread()
    }

    /**
     * Kind 19 passes status to v8.f_2.v with the name "status" before storing it.
     */
    constructor(status: l1_2?, value: Any?) {
        this.kind = 19
        v8.f_2.v(status, "status")
        first = status
        second = value
    }

    /**
     * Kind 9 keeps title in first and image in second; item is not stored.
     */
    constructor(item: StockPhotoItemView?, image: ShapeableImageView?, title: TextView?) {
        this.kind = 9
        second = image
        first = title
    }

    /**
     * Both slots must hold the pd types given to setFirst and setSecond, or null.
     */
    fun toPair(): pd.n_2 {
        return pd.n_2(this.first as pd.u_2?, this.second as pd.t_2?)
    }

    fun createNamed(): qh.a_2 {
        return qh.a_2(this.first as String?, this.second as qh.d_2?)
    }

    fun build(): rd.a_2 {
        // Only events is required. A null first throws IllegalStateException with the message
        // "Missing required properties: events"; the bytes in second may be null.
        val missing = if ((first as ArrayList<*>?) == null) " events" else ""
        if (!missing.isEmpty()) {
            throw java.lang.IllegalStateException("Missing required properties:$missing")
        }
        return rd.a_2(first as ArrayList<*>?, second as ByteArray?)
    }

    /**
     * On the first call, copies the map in first into an unmodifiable snapshot kept in second, and
     * returns that snapshot from then on, under this instance's lock. Entries put into first after
     * that call do not appear in it.
     */
    @Synchronized
    fun getCachedMap(): Map<*, *> {
        if ((second as Map<*, *>?) == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<*, *>
    }

    /**
     * Hands state to the n0_2 in first, then settles the future in second: j for a y_2 state, or k
     * with the j field of a w_2 state. Any other state leaves the future as it is.
     */
    fun observeState(state: com.bumptech.glide.f_2) {
        (first as androidx.lifecycle.n0_2).i(state)
        val isSuccess = state is androidx.work.y_2
        val future = second as x8.j
        if (isSuccess) {
            future.j(state as androidx.work.y_2)
        } else if (state is androidx.work.w_2) {
            future.k(state.j)
        }
    }

    /**
     * Moves forward from i through second's BreakIterator to the next boundary that begins a
     * non-whitespace character. It gives -1 when no boundary is left or the end of the text is
     * reached. Example: in "ab  cd" from 0, following gives 2, which is a space, then 4, where 'c'
     * is not whitespace, so it returns 4.
     */
    override fun a(i: Int): Int {
        var curr = i
        while (true) {
            val wordIterator = second as com.google.android.material.textfield.m_2
            wordIterator.j(curr)
            curr = (wordIterator.e as BreakIterator).following(curr)
            if (curr == -1) {
                break
            }
            // The end of the text counts as no match, because there is no character at the text's
            // length to test.
            if (curr == (first as CharSequence).length) {
                break
            }
            if (!Character.isWhitespace((first as CharSequence)[curr])) {
                return curr
            }
        }
        return -1
    }

    fun clear() {
        first = null
        second = null
    }

    /**
     * Moves back to the nearest earlier boundary whose next character is not whitespace. Example:
     * in "ab  cd" from 4, preceding gives 2, which is a space, then 0, where 'a' starts a word, so
     * it returns 0.
     */
    override fun b(i: Int): Int {
        var curr = i
        while (true) {
            val wordIterator = second as com.google.android.material.textfield.m_2
            wordIterator.j(curr)
            curr = (wordIterator.e as BreakIterator).preceding(curr)
            if (curr == -1) {
                break
            }
            if (!Character.isWhitespace((first as CharSequence)[curr])) {
                return curr
            }
        }
        return -1
    }

    /**
     * Moves forward to the next boundary that ends a word, judged by the character just before it.
     * Example: in "ab  cd" from 0, following gives 2, and character 1 is 'b', so it returns 2.
     */
    override fun c(i: Int): Int {
        var curr = i
        while (true) {
            val wordIterator = second as com.google.android.material.textfield.m_2
            wordIterator.j(curr)
            curr = (wordIterator.e as BreakIterator).following(curr)
            if (curr == -1) {
                break
            }
            if (!Character.isWhitespace((first as CharSequence)[curr - 1])) {
                return curr
            }
        }
        return -1
    }

    /**
     * Moves back to a boundary that ends a word. Boundary 0 stops with -1, since no character
     * comes before it. Example: in "ab  cd" from 6, preceding gives 4, where character 3 is a
     * space, then 2, where character 1 is 'b', so it returns 2.
     */
    override fun d(i: Int): Int {
        var curr = i
        while (true) {
            val wordIterator = second as com.google.android.material.textfield.m_2
            wordIterator.j(curr)
            curr = (wordIterator.e as BreakIterator).preceding(curr)
            if (curr == -1 || curr == 0) {
                break
            }
            if (!Character.isWhitespace((first as CharSequence)[curr - 1])) {
                return curr
            }
        }
        return -1
    }

    /**
     * Resolves the annotation's class id through nameResolver and looks the class up in the module
     * in first, with the not-found classes in second. Arguments are read only when the proto has
     * some, the class passes the sp.v_2.g and ep.d_2.n checks and an.r_2.w1 yields a constructor;
     * otherwise the map stays the empty default. Each argument is matched by name to that
     * constructor's parameters, and names with no parameter are dropped.
     */
    fun deserializeAnnotation(proto: wo.g_2, nameResolver: yo.f_2): eo.c_2 {
        val annotationClassId = hr.l_2.A(nameResolver, proto.c)
        val annotationClass = hr.d_2.b0(first as co.w_2?, annotationClassId, second as ag.m_2?)
        var arguments: Map<*, *> = an.a0_2.a
        if (proto.d.size != 0 && !sp.v_2.g(annotationClass) && ep.d_2.n(annotationClass, 5)) {
            val constructors: Collection<*> = annotationClass.n()
            val constructor = an.r_2.w1(constructors) as co.d_2?
            if (constructor != null) {
                val valueParameters: List<*> = (constructor as go.w_2).w()
                val capacity = an.g0_2.D(an.t_2.F0(valueParameters, 10))
                // The map is sized from the parameter count, with a floor of 16.
                val parameterByName = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                for (parameter in valueParameters) {
                    parameterByName[(parameter as go.o_2).name] = parameter
                }
                val resolvedArguments = ArrayList<Any?>()
                for (element in proto.d) {
                    val argument = element as wo.e_2
                    val parameter = parameterByName[hr.l_2.F(nameResolver, argument.c)] as go.u0_2?
                    var pair: Any? = null
                    if (parameter != null) {
                        val name = hr.l_2.F(nameResolver, argument.c)
                        val type = (parameter as go.v0_2).type
                        val value = argument.d
                        val constant = deserializeValue(type, value, nameResolver)
                        var resolved: Any? = null
                        // A constant is kept only when isValueMatching accepts it for the
                        // parameter type. Otherwise it is replaced below by an error value that
                        // names both types, so a mismatch does not throw.
                        if (isValueMatching(constant, type, value)) {
                            resolved = constant
                        }
                        if (resolved == null) {
                            resolved = gp.j(
                                "Unexpected argument value: actual type " + value.c + " != expected type " + type
                            )
                        }
                        pair = kotlin.Pair(name, resolved)
                    }
                    if (pair != null) {
                        resolvedArguments.add(pair)
                    }
                }
                arguments = an.g0_2.K(resolvedArguments)
            }
        }
        return eo.c_2(annotationClass.g(), arguments, co.k0_2.M0)
    }

    /**
     * Turns one proto value into a constant by its kind. The integer kinds narrow the long d, with
     * the flag read from m choosing gp.w_2 over the plain wrapper. Kinds 6 and 7 read e and f, 8
     * is true for any nonzero d, 9 reads a string, 10 and 11 resolve class ids, 12 recurses into
     * deserializeAnnotation and 13 builds an array. A null type or any other kind throws
     * IllegalStateException.
     */
    fun deserializeValue(
        expectedType: sp.b0_2,
        value: wo.d_2,
        nameResolver: yo.f_2
    ): gp.g_2 {
        val hasFlag = yo.e_2.M.c(value.m)
        val valueType = value.c
        val result: gp.g_2
        // The argument kind is taken from the generated enum switch table
        when (if (valueType == null) -1 else op.b_2.`$SwitchMap$wo$c_2`[valueType.ordinal]) {
            1 -> {
                // Narrowing keeps only the low bits. Example: a d of 300 becomes the byte 44.
                val toByte = value.d.toInt().toByte()
                result = if (hasFlag) gp.w_2(toByte) else gp.d_2(toByte)
            }
            2 -> {
                result = gp.e_2(value.d.toInt().toChar())
            }
            3 -> {
                val toShort = value.d.toInt().toShort()
                result = if (hasFlag) gp.w_2(toShort) else gp.u_2(toShort)
            }
            4 -> {
                val toInt = value.d.toInt()
                result = if (hasFlag) gp.w_2(toInt) else gp.k_2(toInt)
            }
            5 -> {
                val toLong = value.d
                result = if (hasFlag) gp.w_2(toLong) else gp.s_2(toLong)
            }
            6 -> {
                result = gp.c_2(value.e)
            }
            7 -> {
                result = gp.c_2(value.f)
            }
            8 -> {
                result = gp.c_2(value.d != 0L)
            }
            9 -> {
                result = gp.v_2(nameResolver.getString(value.g))
            }
            10 -> {
                result = gp.r_2(hr.l_2.A(nameResolver, value.h), value.l)
            }
            11 -> {
                result = gp.i_2(
                    hr.l_2.A(nameResolver, value.h),
                    hr.l_2.F(nameResolver, value.i)
                )
            }
            12 -> {
                val annotation = deserializeAnnotation(value.j, nameResolver)
                result = gp.a_2(annotation as Any)
            }
            13 -> {
                val elements = ArrayList<Any?>(an.t_2.F0(value.k, 10))
                for (element in value.k) {
                    // The type of each array element comes from the module in first, not from
                    // expectedType.
                    val elementType = (first as co.w_2).c().e()
                    elements.add(deserializeValue(elementType, element as wo.d_2, nameResolver))
                }
                result = op.j(elements, expectedType)
            }
            else -> {
                throw IllegalStateException(
                    "Unsupported annotation argument type: " + value.c + " (expected " + expectedType + ")"
                )
            }
        }
        return result
    }

    // Checks that a deserialized constant fits the expected parameter type
    fun isValueMatching(constant: gp.g_2, expectedType: sp.b0_2, value: wo.d_2): Boolean {
        val valueType = value.c
        val kindIndex = if (valueType == null) -1 else op.b_2.`$SwitchMap$wo$c_2`[valueType.ordinal]
        if (kindIndex != 10) {
            val module = first as co.w_2
            if (kindIndex != 13) {
                return constant.a(module) == expectedType
            }
            if (constant !is gp.b_2 || (constant.a as List<*>).size != value.k.size) {
                throw java.lang.IllegalStateException("Deserialized ArrayValue should have the same number of elements as the original array value: $constant")
            }
            val elementType = module.c().f(expectedType)
            val iterator = an.s_2.x0(constant.a as Collection<*>).iterator()
            while (iterator.c) {
                val index = iterator.b()
                val element = (constant.a as List<*>)[index] as gp.g_2
                val elementValue = value.k[index] as wo.d_2
                if (!isValueMatching(element, elementType, elementValue)) {
                    return false
                }
            }
            return true
        }
        val descriptor = expectedType.l0().b()
        val classDescriptor = if (descriptor is co.e_2) descriptor else null
        if (classDescriptor != null) {
            if (!zn.h_2.b(classDescriptor, zn.l_2.P)) {
                return false
            }
        }
        return true
    }

    /**
     * Reads a fragment argument. The key is first, or the property name when first is null, and a
     * missing or null entry yields the default held in second.
     */
    override fun getValue(
        thisRef: Any,
        property: tn.u_2
    ): Any? {
        val fragment = thisRef as Fragment
        var key = this.first as String?
        if (key == null) {
            key = property.name
        }
        val arguments: BaseBundle? = fragment.arguments
        return arguments?.get(key) ?: this@CollectionItemBindingMerged.second
    }

    /**
     * Creates and attaches an arguments Bundle when the fragment has none, so a write works before
     * any arguments exist. A null value removes the key instead of storing null.
     */
    override fun setValue(
        thisRef: Any,
        property: tn.u_2,
        value: Any?
    ) {
        val fragment = thisRef as Fragment
        var arguments = fragment.arguments
        if (arguments == null) {
            arguments = Bundle()
            fragment.arguments = arguments
        }
        var string = this.first as String?
        if (string == null) {
            string = property.name
        }
        if (value != null) {
            yb.j.P(arguments, string, value)
        } else {
            arguments.remove(string)
        }
    }

    /**
     * Prints the options of [prop] as a two-column list: option names on the left,
     * descriptions wrapped on the right. [first] holds the line separator and
     * [second] the comparator that orders the options.
     *
     * @param w writer to print to
     * @param prop options to print
     */
    fun printOptions(w: PrintWriter, prop: pr.f_2) {
        // initialise buffer that holds the possible option list
        val buf = StringBuffer()

        // create a format for the descriptions
        val lpad = spaces(1)
        // dpad is the three-space gap between the columns; text wraps at POS, which is 74.
        val dpad = spaces(3)

        // collect the strings forming the left column
        val leftList = ArrayList<Any?>()
        val opts = ArrayList<Any?>(prop.a.values)
        // Both passes walk opts in this sorted order, so leftList[indx] always belongs to the
        // option at hand.
        Collections.sort(opts, second as androidx.viewpager.widget.a_2)
        var max = 0
        for (element in opts) {
            val option = element as pr.e_2
            val leftBuf = StringBuffer(8)
            val key = option.a
            val value = option.b

            // With no short name, three spaces stand in for "-x," so the long names line up.
            // Example: short h with long help gives " -h,--help", and long help alone gives "
            // --help", both 10 characters.
            if (key == null) {
                leftBuf.append(lpad).append("   --").append(value)
            } else {
                leftBuf.append(lpad).append("-").append(option.a)

                if (option.b != null) {
                    leftBuf.append(',').append("--").append(value)
                }
            }

            // A d above 0, or equal to -2, appends " <arg>".
            if (option.d > 0 || option.d == -2) {
                leftBuf.append(" <").append("arg").append(">")
            }
            leftList.add(leftBuf)
            if (leftBuf.length > max) {
                max = leftBuf.length
            }
        }

        // add 3 to the max size to
        // separate the left and right columns by at least three blanks

        // format the output
        val iterator = opts.iterator()
        var indx = 0
        while (iterator.hasNext()) {
            val option = iterator.next() as pr.e_2
            val buff = StringBuffer(leftList.get(indx++).toString())
            // Each left entry is padded to the widest one, so after dpad every description starts
            // at column max + 3.
            if (buff.length < max) {
                buff.append(spaces(max - buff.length))
            }
            buff.append(dpad)
            // offset is the description column, which is also the indent of continuation lines.
            var offset = max + 3
            val description = option.c
            if (description != null) {
                buff.append(description)
            }

            var line = buff.toString()
            var breakAt: Int = findBreakPosition(line)
            val lineSeparator = first as String?
            if (breakAt != -1) {
                buf.append(trimTrailingWhitespace(line.substring(0, breakAt)))
                buf.append(lineSeparator)
                // When the description column is at or past POS, continuation lines get a single
                // space instead, so the indent alone cannot fill the line.
                offset = if (offset >= POS) 1 else offset
                val indent = spaces(offset)
                while (true) {
                    line = StringBuffer()
                        .append(indent)
                        .append(line.substring(breakAt).trim())
                        .toString()
                    breakAt = findBreakPosition(line)
                    if (breakAt == -1) {
                        buf.append(line)
                        break
                    } else {
                        if (line.length > POS) {
                            // When the only break lies inside the indent and the line is longer
                            // than POS, the line is cut hard at POS instead.
                            if (breakAt == offset - 1) {
                                breakAt = POS
                            }
                        }
                        buf.append(trimTrailingWhitespace(line.substring(0, breakAt)))
                        buf.append(lineSeparator)
                    }
                }
            } else {
                buf.append(trimTrailingWhitespace(line))
            }
            // The separator goes only between options; println ends the last line.
            if (iterator.hasNext()) {
                buf.append(lineSeparator)
            }
        }
        w.println(buf.toString())
    }

    companion object {
        @JvmStatic
        fun logQueryError(throwable: Throwable) {
            // The full stack trace is appended to the message text.
            jk.a_2.n(
                "Device.query_advertiser_info failed with error: " +
                        Log.getStackTraceString(throwable),
                0,
                1,
                true
            )
        }

        /**
         * Gives the index at which to split line. A newline within the first POS + 1 characters
         * gives the index after it, or else a tab there does. Otherwise a line longer than POS
         * splits at the last space, newline or carriage return at or before POS, or at the first
         * one after it. It gives -1 when the line fits or has no such character. Example: 80
         * letters with a space at 50 give 50.
         */
        @JvmStatic
        fun findBreakPosition(line: String): Int {

            var idx = line.indexOf('\n', 0)

            if (idx == -1 || idx > POS) {
                idx = line.indexOf('\t', 0)
                if (idx == -1 || idx > POS) {
                    val len = line.length
                    if (POS >= len) {
                        // The line is not to be split.
                        return -1
                    }
                    // Find the last whitespace at or before POS
                    var pos = POS
                    while (pos >= 0) {
                        val ch = line[pos]
                        if (ch == ' ' || ch == '\n' || ch == '\r') {
                            break
                        }
                        pos -= 1
                    }
                    // Whitespace found at index 0 does not count, since splitting there would
                    // leave an empty first part; the forward search takes over.
                    if (pos > 0) {
                        return pos
                    }

                    // No whitespace found. Find first whitespace after POS.
                    pos = POS
                    while (pos < len) {
                        val ch = line[pos]
                        if (ch == ' ' || ch == '\n' || ch == '\r') {
                            break
                        }
                        pos += 1
                    }

                    // Reached end without finding whitespace, not breakable.
                    return if (pos != len) pos else -1
                }
            }
            // Break after the newline or the tab.
            return idx + 1
        }

        private const val POS: Int = 74

        @JvmStatic
        fun trimTrailingWhitespace(source: String?): String? {
            // Null and empty strings come back as they are; an all-whitespace string becomes
            // empty.
            if (source == null || source.isEmpty()) return source
            var i = source.length
            // loop back to the first non whitespace character
            while (--i >= 0 && Character.isWhitespace(source[i])) {
            }
            return source.substring(0, i + 1)
        }

        @JvmStatic
        fun spaces(spacing: Int): String {
            // A count of 0 gives an empty string; a negative count makes the StringBuffer
            // constructor throw.
            val spaces = StringBuffer(spacing)

            for (i in 0..<spacing) {
                spaces.append(' ')
            }

            return spaces.toString()
        }
    }
}
