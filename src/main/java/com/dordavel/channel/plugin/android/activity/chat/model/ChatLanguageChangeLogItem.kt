/*
 * A chat list entry that logs a language change, keyed from the message that caused it and
 * carrying the current language, the proposed language, whether it is confirmed, and the languages
 * offered.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message

data class ChatLanguageChangeLogItem(
    private val originMessage: Message,
    val actualCurrentLanguageName: String,
    val actualCurrentLanguageCode: String,
    val expectedChangeLanguageCode: String,
    val expectedChangeLanguageName: String,
    val isConfirm: Boolean,
    val availableLanguages: List<Language>
) : MessageItem{
    /**
     * The key is derived from the origin message so that it sits one unit after it: for example,
     * createdAt 1000 gives 1001.
     */
    override val primaryKey: Long
        get() = originMessage.createdAt+1

    override val secondaryKey: String
        get() = MessageType.LANGUAGE_CHANGE_LOG.name

    override val type: MessageType
        get() = MessageType.LANGUAGE_CHANGE_LOG
}
