/*
 * A pending upload of one or more picked files in a chat. Its key and message type depend on
 * whether the send has failed. It can be rebuilt either as a fresh attempt or with only a new
 * sending state.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import android.net.Uri

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import com.dordavel.channel.plugin.android.util.Utils

class SendFilesItem (
    chatId: String?,
    page: String?,
    val files: List<FileItem>,
    createdAt: Long = System.currentTimeMillis(),
    requestId: String = Utils.generateRequestId(createdAt),
    sendingState: SendingState = SendingState.WAITING
) : SendItem(chatId, page, createdAt, requestId, sendingState) {

    val filesCount = files.size

    override val contentType: ContentType = ContentType.FILE

    val firstFileName: String = files.firstOrNull()?.name.orEmpty()

    /**
     * files.first() throws on an empty list, so an instance needs at least one file.
     */
    val firstFileUri: Uri = files.first().uri

    fun hasMultipleFiles() = !hasSingleFile()

    fun hasSingleFile() = filesCount == 1

    /**
     * Returns the index of the first file with that name, or -1 when no file matches.
     */
    fun getIndexOfFileName(fileName: String): Int {
        return files.indexOfFirst { it.name == fileName }
    }

    override fun shouldShowTempMessage(): Boolean = false

    /**
     * A failed send keys at Long.MAX_VALUE - 1, one below a send that has not failed.
     */
    override val primaryKey: Long
        get() = if (state == SendingState.FAIL) Long.MAX_VALUE - 1 else Long.MAX_VALUE

    override val type: MessageType
        get() = if (state == SendingState.FAIL) MessageType.FAILED_FILE else MessageType.SENDING_FILE

    /**
     * createdAt and requestId are left to their defaults, so the retry gets the current time and a
     * request id generated from it.
     */
    override fun recreate(): SendItem {
        return SendFilesItem(
            chatId = chatId,
            page = page,
            files = files,
            sendingState = SendingState.WAITING
        )
    }

    /**
     * Keeps createdAt and requestId and changes only the sending state.
     */
    override fun recreateWithSendingStateOf(newState: SendingState): SendItem {
        return SendFilesItem(
            chatId = chatId,
            page = page,
            files = files,
            createdAt = createdAt,
            requestId = requestId,
            sendingState = newState
        )
    }
}
