package app.staff.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.staff.model.ViewStaffDetail
import com.vanish.standard.staffstart.StaffStartApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the detail of one staff member for StaffSnapPlayScreen. The state is null until the first
 * answer arrives, then the result of the last fetch: the detail, or the failure.
 */
class StaffViewModel : ViewModel() {
    private val _state = MutableStateFlow<Result<ViewStaffDetail>?>(null)
    val state: StateFlow<Result<ViewStaffDetail>?> = _state

    fun fetchStaffDetail(staffId: String) {
        viewModelScope.launch {
            _state.value = runCatching { StaffStartApi.staffDetail(staffId) }
        }
    }
}
