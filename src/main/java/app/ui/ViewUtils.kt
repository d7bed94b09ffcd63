package app.ui

import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.component.adexpress.dynamic.b.h_2
import com.google.android.gms.internal.ads.zzcat
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzki

import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import org.json.JSONObject

import w.i_2

object ViewUtils {
    
    /** Utility: apply visibility based on type */
    @JvmStatic
    fun applyVisibility(type: Int, view: View) {
        when (i_2.d(type)) {
            0 -> {
                val parent = view.parent as? ViewGroup
                if (parent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        view.toString()
                        parent.toString()
                    }
                    parent.removeView(view)
                }
            }
            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString()
                }
                view.visibility = View.INVISIBLE
            }
            1 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString()
                }
                view.visibility = View.VISIBLE
            }
            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString()
                }
                view.visibility = View.GONE
            }
        }
    }
    
    /** Utility: terminal state check (3, 4 or 6) */
    @JvmStatic
    fun isTerminalState(state: Int): Boolean {
        return state == 3 || state == 4 || state == 6
    }
    
    /** Utility: stop state check */
    @JvmStatic
    fun isStopState(state: Int): Boolean {
        return state == 6 || state == 4
    }
    
    /** Utility: sum serialized sizes */
    @JvmStatic
    fun sumSerializedSizes(fieldNumber: Int, firstHasField: Int, secondHasField: Int): Int {
        val first = zzagl.zzA(fieldNumber)
        return first + firstHasField + secondHasField
    }
    
    /** Utility: scale and offset: (value * numerator / denominator) + offset */
    @JvmStatic
    fun scaleAndOffset(value: Int, numerator: Int, denominator: Int, offset: Int): Int {
        return value * numerator / denominator + offset
    }
    
    /** Utility: text length minus index */
    @JvmStatic
    fun lengthMinus(index: Int, text: String, message: String): Int {
        return text.length - index
    }
    
    /** Utility: log the error and create a new RemoteException */
    @JvmStatic
    fun newRemoteException(message: String, cause: Throwable): RemoteException {
        zzcat.zzh(message, cause)
        return RemoteException()
    }
    
    /** Utility: check the argument count, then index into the list */
    @JvmStatic
    fun getListItemChecked(index: zzbl, tag: Int, arg: List<Any?>, position: Int): Any? {
        zzh.zzh(index.name, tag, arg)
        return arg[position]
    }
    
    /** Utility: substring with offset and length */
    @JvmStatic
    fun substringRange(offset: Int, length: Int, start: Int, text: String): String {
        return text.subSequence(start, offset + length).toString()
    }
    
    /** Utility: sb.append(long); sb.append(str) - StringBuilder pattern */
    @JvmStatic
    fun appendLongString(longVal: Long, str: String, sb: StringBuilder): String {
        sb.append(longVal)
        sb.append(str)
        return sb.toString()
    }
    
    /** Utility: sb.append(recyclerView.exceptionLabel()) - StringBuilder pattern */
    @JvmStatic
    fun appendExceptionLabel(exc: RecyclerView, sb: StringBuilder): String {
        sb.append(exc.exceptionLabel())
        return sb.toString()
    }
    
    /** Utility: sb.append(clazz.getName()); sb.append(str) */
    @JvmStatic
    fun appendClassName(clazz: Class<*>, sb: StringBuilder, str: String): String {
        sb.append(clazz.name)
        sb.append(str)
        return sb.toString()
    }
    
    /** Utility: val builder = StringBuilder(str); builder.append(fragment); builder.append(str) */
    @JvmStatic
    fun fragmentToString(str: String, fragment: Fragment, str2: String): String {
        val sb = StringBuilder(str)
        sb.append(fragment)
        sb.append(str2)
        return sb.toString()
    }
    
    /** Utility: exception message + str2 */
    @JvmStatic
    fun exceptionMessage(str: String, message: String, str2: String, exception: Exception): String {
        val str3 = exception.message
        return str3 + str2
    }
    
    /** Utility: sb.append(value); builder.append(sb), then a new builder starting with str */
    @JvmStatic
    fun appendAndReset(sb: StringBuilder, value: Int, builder: StringBuilder, str: String): StringBuilder {
        sb.append(value)
        builder.append(sb.toString())
        return StringBuilder(str)
    }
    
    /** Utility: JSONObject with single int property */
    @JvmStatic
    fun buildJsonInt(actionStream: Int, str: String): JSONObject {
        val json = JSONObject()
        json.put(str, actionStream)
        return json
    }
    
    /** Utility: always throw ClassCastException */
    @JvmStatic
    fun throwClassCast(obj: Any?): Nothing {
        throw ClassCastException()
    }

    /** Utility: throw ClassCastException when the list is present */
    @JvmStatic
    fun throwIfNotNull(list: List<*>?) {
        if (list != null) {
            throw ClassCastException()
        }
    }
    
    /** Utility: compare the node's j().b() text with the given name */
    @JvmStatic
    fun hasSameName(node: h_2, name: String): Boolean {
        return TextUtils.equals(node.j().b(), name)
    }
    
    /** Utility: atomic set if null, or check if current value is null */
    @JvmStatic
    fun compareAndSetOnce(updater: AtomicReference<Any?>, element: Any?): Boolean {
        do {
            if (updater.compareAndSet(null, element)) {
                return true
            }
        } while (updater.get() == null)
        return false
    }
    
    /** Utility: atomic set field if null, or check if current field value is null */
    @JvmStatic
    fun compareAndSetFieldOnce(updater: AtomicReferenceFieldUpdater<Any, Any?>, obj: Any, element: Set<*>): Boolean {
        do {
            if (updater.compareAndSet(obj, null, element)) {
                return true
            }
        } while (updater.get(obj) == null)
        return false
    }
    
    /** Utility: sum serialized sizes */
    @JvmStatic
    fun sizeOfVarint(fieldNumber: Int, firstHasField: Int, secondHasField: Int): Int {
        val first = zzki.zzx(fieldNumber)
        return first + firstHasField + secondHasField
    }
    
    /** Utility: network type to string */
    @JvmStatic
    fun networkTypeName(value: Int): String {
        return when (value) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> throw NullPointerException()
        }
    }
    
    /** Utility: convert state int to string constant */
    @JvmStatic
    fun workStateName(value: Int): String {
        return when (value) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }
    
    /** Utility: convert declaration kind int to string */
    @JvmStatic
    fun declarationKindName(value: Int): String {
        return when (value) {
            1 -> "DECLARATION"
            2 -> "FAKE_OVERRIDE"
            3 -> "DELEGATION"
            4 -> "SYNTHESIZED"
            else -> "null"
        }
    }
}
