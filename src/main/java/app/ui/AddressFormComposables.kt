/*
 * Builds an address-entry form in which each field is a remembered TextFieldValue, and derives
 * each field's empty flag and error flag, with errors shown only once the shared showErrors flag
 * is set. On every recomposition it rebuilds a CreateAddressMutation from the current texts, the
 * selected region and the auth token, then hands it with a CustomerAddressesQuery refetch to
 * rememberMutationState, whose success callback forwards the result to actions.onAddressCreated. A
 * modal bottom sheet, open while showSheet is true, hosts RegionSelectionScreen, which writes the
 * chosen region back through onHolderSelected. The file also holds small helpers for encoding a
 * CharSequence range with a CharsetEncoder, comparing integers and reading a charset's name.
 */
@file:JvmName("AddressFormComposables")
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.launch
import app.membercard.ui.rememberQuery as rememberQueryState
import app.mypage.MyPageActions
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressFormContent(actions: MyPageActions) {
    // The page view is marked only once per composition
    val hasTrackedInitialTrail = remember { mutableStateOf(false) }
    // The flag is remembered, so this branch runs only on the first composition; later
    // recompositions read true and skip it.
    if (!hasTrackedInitialTrail.value) {
        hasTrackedInitialTrail.value = true
    }

    val colors = LocalAppColors.current
    val holder = actions.holderProvider.rememberHolder()
    val navigator = actions.navigatorProvider.rememberNavigator()
    val bridge = MyPageBridge(holder, navigator)

    val stateHolder = actions.stateHolder
    val viewModel = rememberQueryState(stateHolder, bridge)

    // Empty fields are shown as errors only after this flag is set
    val showErrors = remember { mutableStateOf(false) }

    // Form state
    val (firstName, onFirstNameChange) = remember { mutableStateOf(TextFieldValue()) }
    val firstNameEmpty = firstName.text.isEmpty()
    // Before showErrors is set, an empty field gives firstNameEmpty true and firstNameError false;
    // after it is set, both are true until text is entered.
    val firstNameError = firstNameEmpty && readFlag(showErrors)

    val (address1, onAddress1Change) = remember { mutableStateOf(TextFieldValue()) }
    val address1Empty = address1.text.isEmpty()
    val address1Error = address1Empty && readFlag(showErrors)

    val (postalCode, onPostalCodeChange) = remember { mutableStateOf(TextFieldValue()) }
    val postalCodeEmpty = postalCode.text.isEmpty()
    val postalCodeError = postalCodeEmpty && readFlag(showErrors)

    val (city, onCityChange) = remember { mutableStateOf(TextFieldValue()) }
    val cityEmpty = city.text.isEmpty()
    val cityError = cityEmpty && readFlag(showErrors)

    val (prefecture, onPrefectureChange) = remember { mutableStateOf(TextFieldValue()) }
    val prefectureEmpty = prefecture.text.isEmpty()
    val prefectureError = prefectureEmpty && readFlag(showErrors)

    val (phone, onPhoneChange) = remember { mutableStateOf(TextFieldValue()) }
    val phoneEmpty = phone.text.isEmpty()
    val phoneError = phoneEmpty && readFlag(showErrors)

    val (address2, onAddress2Change) = remember { mutableStateOf(TextFieldValue()) }
    val address2Empty = address2.text.isEmpty()
    val address2Error = address2Empty && readFlag(showErrors)

    // No empty or error flag is derived for this field, so it is passed to AddressFormFields
    // without one.
    val (stateField, onStateFieldChange) = remember { mutableStateOf(TextFieldValue()) }

    // The remembered initial value is the first holder, so later holder values do not replace a
    // region the user has picked through onHolderSelected.
    val (selectedHolder, onHolderSelected) = remember { mutableStateOf(holder) }

    val tokenHolder = actions.tokenStore.currentToken()
    // When there is no current token, the empty string is passed to both the mutation and the
    // refetch query.
    val authToken = tokenHolder?.token.orEmpty()

    // The mutation is rebuilt on every recomposition, so it always carries the latest field texts;
    // AddressInput takes its arguments by position, so their order must follow its constructor
    // rather than the form's layout.
    val mutation = CreateAddressMutation(
        AddressInput(
            toInput(address2.text),
            toInput(stateField.text),
            toInput(phone.text),
            toInput(selectedHolder.name),
            toInput(address1.text),
            toInput(firstName.text),
            toInput(postalCode.text),
            toInput(prefecture.text),
            toInput(city.text),
        ),
        authToken,
        holder,
        navigator,
    )
    val refetchQuery = CustomerAddressesQuery(authToken, holder, navigator)
    // Errors are ignored by the empty onError, and the success result goes only to
    // actions.onAddressCreated.
    val mutationState = rememberMutationState(
        stateHolder,
        mutation,
        refetchQuery = refetchQuery,
        onError = { },
        onSuccess = { actions.onAddressCreated(it) },
    )

    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val showSheet = remember { mutableStateOf(false) }
    // The sheet exists only while showSheet is true; a swipe or outside tap clears the flag at
    // once, while onBack first awaits the hide animation and clears the flag in
    // invokeOnCompletion, so the sheet is not removed mid-animation.
    if (showSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            sheetState = sheetState,
        ) {
            RegionSelectionScreen(
                selected = selectedHolder,
                queryState = viewModel,
                onSelect = onHolderSelected,
                onBack = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
                },
            )
        }
    }

    // AddressFormFields receives the showSheet and showErrors state objects rather than their
    // values, so it can open the region sheet and turn on error display itself.
    Scaffold(
        topBar = { AddressFormTopBar(actions) },
        bottomBar = { AddressFormBottomBar(actions) },
        content = { padding ->
            AddressFormFields(
                padding,
                viewModel,
                actions,
                mutationState,
                colors,
                firstName,
                onFirstNameChange,
                firstNameError,
                address1,
                onAddress1Change,
                address1Error,
                postalCode,
                onPostalCodeChange,
                postalCodeError,
                city,
                onCityChange,
                cityError,
                prefecture,
                onPrefectureChange,
                prefectureError,
                phone,
                onPhoneChange,
                phoneError,
                address2,
                onAddress2Change,
                address2Error,
                stateField,
                onStateFieldChange,
                selectedHolder,
                firstNameEmpty,
                address1Empty,
                postalCodeEmpty,
                cityEmpty,
                prefectureEmpty,
                phoneEmpty,
                address2Empty,
                scope,
                showSheet,
                showErrors,
            )
        },
    )
}

/**
 * Reading value here during composition subscribes the caller to later changes of the flag.
 */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun RegionSelectionScreen(
    modifier: Modifier = Modifier,
    selected: AddressRegion,
    queryState: QueryState,
    onSelect: (AddressRegion) -> Unit,
    onBack: () -> Unit,
) {
    // The modifier is applied only to the top bar, and onBack is shared by the top bar and the
    // list.
    Scaffold(
        topBar = { RegionSelectionTopBar(modifier, onBack) },
        content = { padding -> RegionSelectionList(padding, queryState, onSelect, onBack, selected) },
    )
}

/**
 * The range is fromIndex inclusive to toIndex exclusive; String input is encoded through the
 * encoder's charset, and a full-length range skips the substring copy.
 */
fun CharsetEncoder.encodeToByteArray(input: CharSequence, fromIndex: Int, toIndex: Int): ByteArray {
    if (input is String) {
        if (fromIndex == 0 && toIndex == input.length) {
            return input.toByteArray(charset())
        }
        return input.substring(fromIndex, toIndex).toByteArray(charset())
    }
    // Any other CharSequence is wrapped without copying and encoded by this encoder.
    val buffer = encode(CharBuffer.wrap(input, fromIndex, toIndex))
    var bytes: ByteArray? = null
    // The backing array is reused when it holds exactly the encoded bytes
    if (buffer.hasArray() && buffer.arrayOffset() == 0) {
        val array = buffer.array()
        if (array.size == buffer.remaining()) {
            bytes = array
        }
    }
    if (bytes == null) {
        bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
    }
    return bytes
}

fun valuesEqual(first: Int, second: Int): Boolean = first == second

fun Charset.charsetName(): String = name()
