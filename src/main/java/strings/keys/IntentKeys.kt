package strings.keys

/** Intent extra keys the picker hands to the screens it opens. */
object IntentKeys {
    /** Whether the picked image is one of the bundled samples (read back by BaseActivity.isSampleImage). */
    const val PICKER_EXTRA_KEY = "ARG_IS_SAMPLE_IMAGE"
}
