package com.yk.wifi.redrabbit.util

import android.app.Activity
import java.util.Stack

/**
 * The stack of live activities the application keeps through its lifecycle callbacks; the last
 * resumed one is on top.
 */
class ActivityUtil private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        // Removed first, so an activity resumed again moves to the top instead of appearing twice.
        activityStack.remove(activity)
        activityStack.push(activity)
    }

    /**
     * Takes the activity off the stack and finishes it unless it is already going away.
     */
    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    fun currentActivity(): Activity? {
        // Null when empty; peek on an empty stack would throw EmptyStackException.
        return if (activityStack.isEmpty()) null else activityStack.peek()
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    fun popAllActivity() {
        // Loops over a copy, so the stack may change while activities finish.
        for (activity in activityStack.toList()) {
            activity.finish()
        }
        activityStack.clear()
    }

    companion object {
        private val instance = ActivityUtil()

        fun getInstance(): ActivityUtil {
            return instance
        }
    }
}
