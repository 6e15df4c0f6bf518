package app.ui2

import android.content.Context
import app.common.ContextExtensions
import app.support.ChatSupport
import com.dordavel.channel.plugin.android.ChannelIO

/** The my page's chat item (StateAction kind 8, item type 4): function is the context whose activity shows the messenger. */
class ChatMessengerAction(@JvmField val function: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
                        val activity = ContextExtensions.findActivity(function as Context)
                        if (activity != null) {
                            ChatSupport.state
                            // The messenger opens only when an activity is found and ChannelIO is
                            // booted. Otherwise the tap does nothing.
                            if (ChannelIO.isBooted()) {
                                ChannelIO.showMessenger(activity)
                            }
                        }
                        return Unit
    }
}
