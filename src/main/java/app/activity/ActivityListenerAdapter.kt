/*
 * Gives both ActivityListener callbacks empty bodies, so a subclass can override either one alone.
 */
package app.activity

import android.app.Activity

open class ActivityListenerAdapter : ActivityListener {

    override fun onActivityAvailable(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

}
