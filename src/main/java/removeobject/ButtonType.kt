package removeobject

/** Look of the remove button: FREE is plain, PREMIUM is framed by a turning gradient ring. */
enum class ButtonType {
    FREE,
    PREMIUM
}
