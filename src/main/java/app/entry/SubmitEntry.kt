package app.entry

import app.account.Account
import app.data.EntryRepository
import app.form.EntryForm

/**
 * Sends the entry of [form] for [account]: the form is entered once the backend takes it, else it shows the backend's
 * message (the backend takes entries from signed-in customers only).
 */
suspend fun submitEntry(form: EntryForm, account: Account, repository: EntryRepository) {
    form.isSubmitting = true
    form.message = null
    try {
        val response = repository.apply(form)
        form.isEntered = response.data != null
        form.message = response.errors?.firstOrNull()?.message ?: response.exception?.message
    } finally {
        form.isSubmitting = false
    }
}
