// Stand-in for the Channel Talk chat SDK (here under com.dordavel), which no registry serves: only
// the members that the app calls. Nothing in the app boots it, so it never reports itself booted.
package com.dordavel.channel.plugin.android

import android.app.Activity

object ChannelIO {
    @JvmStatic
    fun isBooted() = false

    @JvmStatic
    fun showMessenger(activity: Activity) = Unit
}
