/*
 * A single mutable chat entry that holds workflow buttons and whether one was clicked; its setters
 * change the item in place and return it for chaining.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType

import io.channel.plugin.android.model.api.WorkflowButton

class HandlingButtonItem : MessageItem {
    var isClicked: Boolean = false
        private set

    var buttons: List<WorkflowButton> = emptyList()
        private set

    /**
     * A fixed key just below the SendFilesItem keys of Long.MAX_VALUE and Long.MAX_VALUE - 1.
     */
    override val primaryKey: Long = Long.MAX_VALUE - 3

    override val secondaryKey: String = MessageType.HANDLING_BUTTON.name

    override val type: MessageType = MessageType.HANDLING_BUTTON

    fun setButtons(value: List<WorkflowButton>?) : MessageItem {
        // A null list is stored as empty, so buttons is never null.
        buttons = value ?: emptyList()
        return this
    }

    fun setClicked(clicked: Boolean) : MessageItem {
        isClicked = clicked
        return this
    }
}
