package speedtest

/**
 * One reading of a speed test: type 3 latency in ms, 4 upload rate, 5 current and 6 average
 * download rate, rates in bytes per second.
 */
class SpeedSample(private val type: Int, private val value: Int) {
    fun getType(): Int = type

    /**
     * An Int holds at most 2,147,483,647 bytes per second.
     */
    fun getValue(): Int = value
}
