package stats

/**
 * Readings of one speed test run.
 */
class SpeedStats {
    /** Latency in ms, -1 when it failed. */
    var nds = 0
        /**
         * Written only through recordNds; callers outside cannot set it.
         */
        private set
    var peakSpeed = 0
    /** Average download rate in bytes per second. */
    var downSpeed = 0
        private set

    fun recordNds(ms: Int) {
        nds = ms
    }

    fun recordDown(rate: Int) {
        downSpeed = rate
    }
}
