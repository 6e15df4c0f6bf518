package app.support

import com.dordavel.channel.plugin.android.ChannelIO

/**
 * The chat (Channel Talk). [pluginKey] is the setting that ApplicationUI boots the chat SDK with:
 * empty by default, and then the chat stays unbooted and the places that offer it open nothing.
 * The start command and the tests set it.
 */
object ChatSupport {
    var pluginKey = ""

    /** Whether the chat SDK has booted. */
    val state: Boolean get() = ChannelIO.isBooted()
}
