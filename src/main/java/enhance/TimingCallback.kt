package enhance

/** Told when an HTTP call starts and when its response body starts arriving. */
interface TimingCallback {
    fun onCallStart()

    fun onResponseBodyStart()
}
