package app.util2

import androidx.appcompat.widget.w3_2

/** Helpers moved out of CommonUtils that no caller uses (its callers call the string helpers), moved here verbatim. */
object CommonUtilsMerged {
    
    /** Utility: resets through s().g(), then passes the value to a0 */
    @JvmStatic
    fun clearAndSetTime(charset: w3_2, offsetByteCount: Long) {
        charset.s().g()
        charset.a0(offsetByteCount)
    }
    
    /** Utility: appends an int and three strings, passes the text to p_2.X and throws */
    @JvmStatic
    fun appendAndThrow(sb: StringBuilder, intVal: Int, str1: String, str2: String, str3: String) {
        sb.append(intVal)
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
        p_2.X(sb.toString())
        throw NullPointerException()
    }
}
