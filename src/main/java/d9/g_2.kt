package d9

/** A cache journal: [k] tells that a write to it failed (StartupCallback's last branch sets it). */
class g_2 {
    @JvmField
    var k: Boolean = false
}
