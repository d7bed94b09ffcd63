package editor

import com.bumptech.glide.e_2

/** The erase state with no mask yet: the auto-erase has not been started. */
object EraseStatus {
    @JvmField
    val IDLE: e_2 = Idle

    private object Idle : e_2() {
        override fun toString() = "IDLE"
    }
}
