package repository

import com.yk.wifi.redrabbit.model.FeedbackBean
import com.yk.wifi.redrabbit.model.base.ResultData
import com.yk.wifi.redrabbit.net.ApiService
import java.io.IOException

class FeedbackRepository(private val apiService: ApiService) {

    /** Success with the server's answer text; Error when the call fails or the server refuses. */
    suspend fun sendFeedback(bean: FeedbackBean): ResultData<String> {
        return try {
            val reply = apiService.sendFeedback(bean)
            // A 200 with a null msg also counts as refused.
            if (reply.code == 200 && reply.msg != null) {
                ResultData.Success(reply.msg)
            } else {
                ResultData.Error(IOException("Feedback refused: ${reply.code} ${reply.msg}"))
            }
        } catch (e: Exception) {
            ResultData.Error(e)
        }
    }
}
