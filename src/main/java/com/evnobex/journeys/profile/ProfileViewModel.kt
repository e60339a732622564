/*
 * Runs the profile screen. It builds the first list of profile rows from the current session user,
 * then turns row taps into actions, alerts or a longer list. Three state flows hold the screen
 * state: the UI state (name, rows and a loading flag), the pending action and the open alert. An
 * action or alert stays set until the screen calls actionExecuted or alertDismissed, which set it
 * back to Idle. Removing the account takes two steps: selecting its row only asks for
 * confirmation, and removeConfirmed starts the removal.
 */
package com.evnobex.journeys.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnobex.R
import com.evnobex.foundation.android.info.AppInformationManager
import com.evnobex.foundation.common.DomainCommon
import com.evnobex.foundation.session.SessionManager
import com.evnobex.journeys.profile.usecase.LogOutUseCase
import com.evnobex.journeys.profile.usecase.RemoveAccountError
import com.evnobex.journeys.profile.usecase.RemoveAccountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val appInformationManager: AppInformationManager,
    private val sessionManager: SessionManager,
    private val logOutUseCase: LogOutUseCase,
    private val removeAccountUseCase: RemoveAccountUseCase,
) : ViewModel() {

    data class UIState(
        val name: String,
        val fields: List<ProfileListItem>,
        val loading: Boolean = false,
    )

    /**
     * The screen must call actionExecuted after it handles an action. StateFlow drops a value
     * equal to the current one, so setting the same action twice without a reset in between emits
     * nothing the second time.
     */
    sealed class ActiveAction {
        data object Idle : ActiveAction()
        data object LaunchHelp : ActiveAction()
        data object LaunchShare : ActiveAction()
        data object LaunchComments : ActiveAction()
        data object NavigateToAuthentication : ActiveAction()
    }

    sealed class AlertState {
        data object Idle : AlertState()
        data object ConfirmRemove : AlertState()
        data object UnknownError : AlertState()
        data object NoInternetError : AlertState()
    }

    /**
     * This is assigned in init rather than here, because the first value depends on the session
     * user read there.
     */
    private val _uiState: MutableStateFlow<UIState>
    val uiState: StateFlow<UIState>

    private val _action: MutableStateFlow<ActiveAction> = MutableStateFlow(ActiveAction.Idle)
    val action: StateFlow<ActiveAction> = _action.asStateFlow()

    private val _alertState: MutableStateFlow<AlertState> = MutableStateFlow(AlertState.Idle)
    val alertState: StateFlow<AlertState> = _alertState.asStateFlow()

    init {
        // The user may be null. Then the email row has a null value and the name becomes an empty
        // string.
        val user = sessionManager.getCurrentUser()
        // The list starts with five rows. The last one is MORE, which addRemainingItems replaces
        // with the hidden rows.
        val fields = mutableListOf(
            ProfileListItem(
                label = R.string.profile_email_label,
                value = user?.email,
                kind = ProfileListItemKind.EMAIL
            ),
            ProfileListItem(
                label = R.string.profile_share_label,
                icon = R.drawable.ic_share,
                kind = ProfileListItemKind.SHARE
            ),
            ProfileListItem(
                label = R.string.profile_help_label,
                icon = R.drawable.ic_contact_support,
                kind = ProfileListItemKind.HELP
            ),
            ProfileListItem(
                label = R.string.profile_send_comments_label,
                icon = R.drawable.ic_feedback,
                kind = ProfileListItemKind.COMMENTS
            ),
            ProfileListItem(
                label = R.string.profile_version_more,
                icon = R.drawable.ic_keyboard_arrow_down,
                kind = ProfileListItemKind.MORE
            ),
        )
        val name = user?.name ?: ""
        _uiState = MutableStateFlow(UIState(name, fields))
        uiState = _uiState.asStateFlow()
    }

    fun itemSelected(kind: ProfileListItemKind) {
        // Any kind without its own case, such as EMAIL or VERSION, does nothing when tapped.
        when (kind) {
            ProfileListItemKind.HELP -> _action.value = ActiveAction.LaunchHelp
            ProfileListItemKind.SHARE -> _action.value = ActiveAction.LaunchShare
            ProfileListItemKind.COMMENTS -> _action.value = ActiveAction.LaunchComments
            ProfileListItemKind.MORE -> addRemainingItems()
            ProfileListItemKind.LOGOUT -> logout()
            ProfileListItemKind.REMOVE_ACCOUNT -> _alertState.value = AlertState.ConfirmRemove
            else -> Unit
        }
    }

    fun actionExecuted() {
        _action.value = ActiveAction.Idle
    }

    fun alertDismissed() {
        _alertState.value = AlertState.Idle
    }

    fun removeConfirmed() {
        removeAccount()
    }

    /**
     * This works on a copy of the current rows and publishes it as a new state. Example: the five
     * starting rows lose MORE, leaving four, and gain VERSION, LOGOUT and REMOVE_ACCOUNT, for
     * seven rows. That removes the only row that calls this method.
     */
    private fun addRemainingItems() {
        val fields = _uiState.value.fields.toMutableList()
        fields.removeIf { it.kind == ProfileListItemKind.MORE }
        fields.add(
            ProfileListItem(
                label = R.string.profile_version_label,
                value = appInformationManager.versionName,
                kind = ProfileListItemKind.VERSION
            )
        )
        fields.add(
            ProfileListItem(
                label = R.string.profile_logout_label,
                icon = R.drawable.ic_logout,
                kind = ProfileListItemKind.LOGOUT
            )
        )
        fields.add(
            ProfileListItem(
                label = R.string.profile_remove_account_label,
                icon = R.drawable.ic_delete_forever,
                kind = ProfileListItemKind.REMOVE_ACCOUNT,
                critical = true
            )
        )
        _uiState.value = _uiState.value.copy(fields = fields)
    }

    private fun logout() {
        // Navigation to authentication is set only after the logout use case has returned.
        viewModelScope.launch {
            logOutUseCase()
            _action.value = ActiveAction.NavigateToAuthentication
        }
    }

    private fun removeAccount() {
        // Loading is turned on before the coroutine starts, so the screen shows it at once. The
        // same coroutine turns it off after either result has been handled.
        _uiState.value = _uiState.value.copy(loading = true)
        viewModelScope.launch {
            when (val result = removeAccountUseCase()) {
                is DomainCommon.Result.Failure -> handleRemoveAccountFailure(result.cause)
                is DomainCommon.Result.Success -> handleRemoveAccountSuccess()
            }
            _uiState.value = _uiState.value.copy(loading = false)
        }
    }

    private fun handleRemoveAccountSuccess() {
        _action.value = ActiveAction.NavigateToAuthentication
    }

    /**
     * Each failure cause opens its own alert: NO_INTERNET opens NoInternetError and UNKNOWN opens
     * UnknownError. Loading is then cleared by the caller.
     */
    private fun handleRemoveAccountFailure(cause: RemoveAccountError) {
        when (cause) {
            RemoveAccountError.NO_INTERNET -> _alertState.value = AlertState.NoInternetError
            RemoveAccountError.UNKNOWN -> _alertState.value = AlertState.UnknownError
        }
    }
}
