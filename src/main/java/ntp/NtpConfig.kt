package ntp

import com.lyft.kronos.DefaultParam

/** The NTP settings the app's Kronos clock syncs with: the library's defaults. */
object NtpConfig {
    val ntpHosts: List<String> = DefaultParam.NTP_HOSTS
    val requestTimeoutMs: Long = DefaultParam.TIMEOUT_MS
    val minWaitTimeMs: Long = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS
    val cacheExpirationMs: Long = DefaultParam.CACHE_EXPIRATION_MS
    val maxResponseTimeMs: Long = DefaultParam.MAX_NTP_RESPONSE_TIME_MS
}
