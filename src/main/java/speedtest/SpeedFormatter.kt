package speedtest

import java.util.Locale

/**
 * Turns byte rates into the MB/s figures the speed screen shows.
 */
object SpeedFormatter {

    class SizeValue(val value: Float)

    /**
     * 1 MB is 1024 * 1024 bytes: 2,621,440 B/s gives 2.5.
     */
    fun toSizeValue(bytesPerSecond: Long): SizeValue = SizeValue(bytesPerSecond / (1024f * 1024f))

    // Locale.US keeps the dot, so the text parses back with toFloat().
    fun format(value: Float): String = String.format(Locale.US, "%.2f", value)
}
