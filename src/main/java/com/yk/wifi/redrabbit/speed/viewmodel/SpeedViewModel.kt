package com.yk.wifi.redrabbit.speed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.app.CTMyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import speedtest.SpeedSample
import java.util.concurrent.TimeUnit

/**
 * Runs one speed test against the api_host server: latency (type 3), download rate while
 * downloading (type 5), upload rate (type 4) and the average download rate (type 6, always last).
 */
class SpeedViewModel : ViewModel() {

    val speedData = MutableLiveData<SpeedSample?>()

    /**
     * With 5 s timeouts, a connect or read stalled longer throws and ends that step.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    fun start() {
        // Clears the last run's type 6, so an observer added for a new run does not get it.
        speedData.value = null
        // The download average is held back and posted as type 6 after the upload, so it is always
        // the last sample.
        viewModelScope.launch(Dispatchers.IO) {
            val host = CTMyApplication.CONTEXT.getString(R.string.api_host)
            post(3, ping(host))
            val down = download(host)
            post(4, upload(host))
            post(6, down)
        }
    }

    /** Latency of GET ping in ms, rounded up; -1 when it fails. */
    private fun ping(host: String): Int {
        val begin = System.nanoTime()
        try {
            client.newCall(Request.Builder().url(host + "ping").build()).execute().use {
                if (!it.isSuccessful) return -1
                // The body is read, so the timing covers the whole reply.
                it.body?.bytes()
            }
        } catch (e: Exception) {
            return -1
        }
        // Rounds up to whole milliseconds: 1.2 ms elapsed gives 2.
        return ((System.nanoTime() - begin + 999_999) / 1_000_000).toInt()
    }

    /** Downloads DOWNLOAD_SIZE bytes, posting the rate so far; returns the average rate (0 on failure). */
    private suspend fun download(host: String): Int {
        val begin = System.nanoTime()
        var bytes = 0L
        try {
            client.newCall(Request.Builder().url(host + "download?size=$DOWNLOAD_SIZE").build()).execute().use {
                val input = it.body?.byteStream()
                if (!it.isSuccessful || input == null) return 0
                val buffer = ByteArray(8192)
                var posted = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    bytes += n
                    // Posts every 512 KiB, which gives about 8 samples for the 4 MiB download.
                    if (bytes - posted >= POST_STEP) {
                        posted = bytes
                        post(5, rate(bytes, begin))
                    }
                }
            }
        } catch (e: Exception) {
        }
        // After a failure midway this is the rate of the bytes read so far; it is 0 only when
        // nothing was read.
        return rate(bytes, begin)
    }

    /** Sends UPLOAD_SIZE bytes with POST upload; returns the rate (0 on failure). */
    private fun upload(host: String): Int {
        val begin = System.nanoTime()
        try {
            val body = ByteArray(UPLOAD_SIZE).toRequestBody()
            client.newCall(Request.Builder().url(host + "upload").post(body).build()).execute().use {
                if (!it.isSuccessful) return 0
            }
        } catch (e: Exception) {
            return 0
        }
        // The time covers both request and response, so server delay lowers the rate.
        return rate(UPLOAD_SIZE.toLong(), begin)
    }

    private fun rate(bytes: Long, begin: Long): Int {
        // At least 1 ns, so an instant reply cannot divide by zero.
        val nanos = (System.nanoTime() - begin).coerceAtLeast(1)
        // Bytes per second: 4 MiB in 2 s gives 2,097,152. The result is capped at Int.MAX_VALUE.
        return (bytes * 1_000_000_000.0 / nanos).toLong().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    // setValue on the main thread, so no sample is dropped the way postValue merges them.
    private suspend fun post(type: Int, value: Int) = withContext(Dispatchers.Main) {
        speedData.value = SpeedSample(type, value)
    }

    companion object {
        private const val DOWNLOAD_SIZE = 4 * 1024 * 1024
        private const val UPLOAD_SIZE = 1024 * 1024
        private const val POST_STEP = 512 * 1024
    }
}
