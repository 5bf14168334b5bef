package navigation

import android.app.Activity
import android.content.Intent

object ActivityNav {

    /**
     * Opens the activity [cls] from [activity].
     */
    fun start(activity: Activity, cls: Class<out Activity>) {
        activity.startActivity(Intent(activity, cls))
    }
}
