package toast

/** The look of an in-app toast. */
enum class ToastType {
    SUCCESS,
    WARNING,
}
