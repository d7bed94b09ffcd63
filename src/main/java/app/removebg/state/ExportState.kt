/*
 * Export state holding a success flag and a list of integer messages, which is empty by default.
 */
package app.removebg.state

import tv.nXP.UeNSjLS

data class ExportState(
    val success: Boolean,
    val messages: List<Int> = emptyList()
) : ExportState2() {

    /**
     * The output starts with the UeNSjLS.htuQN prefix, followed by success and messages.
     */
    override fun toString(): String =
        StringBuilder(UeNSjLS.htuQN).append(success).append(", messages=").append(messages).append(")").toString()
}
