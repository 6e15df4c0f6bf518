/*
 * Builds the parts of the address form screen: the two title bars, the country list, the column of
 * fields and the helper that sends a form's mutation and then refreshes a query. AddressFormFields
 * holds no text state of its own. Its caller passes in each field's value, change callback, error
 * flag and empty flag. The form itself only sets showSheet, to open the country list, and
 * showErrors, when Save is tapped. The country list reads its regions from a QueryState and calls
 * onSelect before onBack. Save calls the mutation state's refetch only when no required field is
 * empty.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.membercard.ui.ErrorView
import app.mypage.MyPageActions
import app.navigation.actions.NavigationCallback
import app.result.LoadingResult
import app.result.QueryResult
import app.strings.MyPageItemKey
import app.ui.theme.AppColors
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.CoroutineScope

/** The address form's region list query state. */
typealias QueryState = QueryResult<MyPageBridge.Data>

/** The app's colours, as the address form reads them. */
val LocalAppColors = staticCompositionLocalOf { AppColors }

/**
 * A mutation a form sends on a tap (rememberResultState), after which [refetchQuery] is read again from the network so
 * that the screens showing it see the change; the data goes to [onSuccess], a failure to [onError].
 */
@Composable
fun <D : Mutation.Data, Q : Query.Data> rememberMutationState(
    client: ApolloClient,
    mutation: Mutation<D>,
    refetchQuery: Query<Q>,
    onError: (Throwable) -> Unit = {},
    onSuccess: (D) -> Unit = {},
): QueryResult<D> = rememberRequest {
    // The try covers the mutation, the refetch and onSuccess, so a failure in any of them reaches
    // onError before it is rethrown out of the request block.
    try {
        // dataOrThrow throws when the response carries no data, so the refetch and onSuccess run
        // only after a mutation that returned data. also keeps that mutation data as the block's
        // result.
        client.mutation(mutation).execute().dataOrThrow().also {
            // NetworkOnly skips any cached copy for this read. Its response is not kept here: the
            // block still returns the mutation data.
            client.query(refetchQuery).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            // onSuccess runs only after the refetch has come back, so a caller acting on success
            // does so once the refreshed query has been read.
            onSuccess(it)
        }
    } catch (e: Exception) {
        // A refetch failure also lands here after the mutation itself succeeded, so onError can
        // receive an exception even when the change was made on the server.
        onError(e)
        throw e
    }
}

/** The address form's title bar; the arrow goes back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressFormTopBar(actions: MyPageActions) {
    // The back arrow uses NavigationCallback with 0, the same callback the addresses screen's
    // arrow uses.
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.CustomAddressCreatePageTitle.toString()) },
        navigationIcon = { IconButton(onClick = NavigationCallback(actions, 0)) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
    )
}

/** Below the address form: nothing; its Save is among the fields. */
@Composable
fun AddressFormBottomBar(actions: MyPageActions) {
}

/** The region list's title bar; the arrow closes the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegionSelectionTopBar(modifier: Modifier, onBack: () -> Unit) {
    // Here the arrow calls the onBack passed in, so closing the country list is left to the caller
    // rather than to the navigator.
    CenterAlignedTopAppBar(
        title = { Text(MyPageItemKey.AddressFormCountry.toString()) },
        modifier = modifier,
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
    )
}

/** The countries an address can be in; a tap picks one and closes the list. */
@Composable
fun RegionSelectionList(padding: PaddingValues, queryState: QueryState, onSelect: (AddressRegion) -> Unit, onBack: () -> Unit, selected: AddressRegion) {
    // The list scrolls on its own inside the scaffold's padding, so a long country list stays
    // reachable.
    Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
        // Until the regions load, or when the query fails, data is null and the list is empty. The
        // selected region is found by data class equality, so both its code and its title must
        // match for the tick to show.
        queryState.data?.regions.orEmpty().forEach { region ->
            Text(
                if (region == selected) "✓ ${region.title}" else region.title,
                Modifier.fillMaxWidth().clickable { onSelect(region); onBack() }.padding(16.dp),
            )
        }
    }
}

/**
 * The address form's fields, the country button (which opens the region list) and Save: a tap shows the empty fields'
 * errors and, when none is empty, sends the address.
 */
@Composable
fun AddressFormFields(
    padding: PaddingValues,
    regions: QueryState,
    actions: MyPageActions,
    mutationState: QueryResult<*>,
    colors: AppColors,
    firstName: TextFieldValue, onFirstNameChange: (TextFieldValue) -> Unit, firstNameError: Boolean,
    address1: TextFieldValue, onAddress1Change: (TextFieldValue) -> Unit, address1Error: Boolean,
    postalCode: TextFieldValue, onPostalCodeChange: (TextFieldValue) -> Unit, postalCodeError: Boolean,
    city: TextFieldValue, onCityChange: (TextFieldValue) -> Unit, cityError: Boolean,
    prefecture: TextFieldValue, onPrefectureChange: (TextFieldValue) -> Unit, prefectureError: Boolean,
    phone: TextFieldValue, onPhoneChange: (TextFieldValue) -> Unit, phoneError: Boolean,
    address2: TextFieldValue, onAddress2Change: (TextFieldValue) -> Unit, address2Error: Boolean,
    company: TextFieldValue, onCompanyChange: (TextFieldValue) -> Unit,
    region: AddressRegion,
    firstNameEmpty: Boolean, address1Empty: Boolean, postalCodeEmpty: Boolean, cityEmpty: Boolean, prefectureEmpty: Boolean,
    phoneEmpty: Boolean, address2Empty: Boolean,
    scope: CoroutineScope,
    showSheet: MutableState<Boolean>,
    showErrors: MutableState<Boolean>,
) {
    // One scrolling column holds the error, every field and Save, with 8 dp between them.
    Column(Modifier.padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
        // A failed send's error is shown above the fields for as long as the mutation state
        // carries it.
        mutationState.error?.let { ErrorView(actions, it) }
        // This local composable makes every text field the same: full width, one line, its label
        // taken from the MyPageItemKey text, and error styling set by the flag.
        @Composable
        fun field(label: MyPageItemKey, value: TextFieldValue, onChange: (TextFieldValue) -> Unit, error: Boolean) =
            OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label.toString()) }, isError = error, singleLine = true)
        field(MyPageItemKey.ShopifyCustomerSignUpPageFirstName, firstName, onFirstNameChange, firstNameError)
        // The country is not typed. The button shows the chosen region's title and only sets
        // showSheet. The caller shows the list and passes the new region back in.
        OutlinedButton(onClick = { showSheet.value = true }, modifier = Modifier.fillMaxWidth()) { Text(region.title) }
        field(MyPageItemKey.AddressFormZip, postalCode, onPostalCodeChange, postalCodeError)
        field(MyPageItemKey.AddressFormProvince, prefecture, onPrefectureChange, prefectureError)
        field(MyPageItemKey.AddressFormCity, city, onCityChange, cityError)
        field(MyPageItemKey.AddressFormAddress1, address1, onAddress1Change, address1Error)
        field(MyPageItemKey.AddressFormAddress2, address2, onAddress2Change, address2Error)
        // Company always passes false as its error and has no empty flag, so it is the only text
        // field that Save does not require.
        field(MyPageItemKey.AddressFormCompany, company, onCompanyChange, false)
        field(MyPageItemKey.ShopifyCustomerSignUpPagePhoneNumber, phone, onPhoneChange, phoneError)
        // The required message appears only after a Save tap has set showErrors, and only while at
        // least one of the seven required flags is true. For example, after Save with just the
        // city blank, the message shows, and it goes away once the caller passes cityEmpty as
        // false.
        if (showErrors.value && (firstNameEmpty || address1Empty || postalCodeEmpty || cityEmpty || prefectureEmpty || phoneEmpty || address2Empty)) {
            Text(MyPageItemKey.AddressFormRequired.toString(), color = colors.error)
        }
        // Save sets showErrors first, so even a tap that is blocked reveals the missing fields. It
        // refetches only when all seven flags are false. The button is disabled while the state is
        // a LoadingResult, so a second tap cannot send the address again during a request.
        Button(
            onClick = {
                showErrors.value = true
                if (!(firstNameEmpty || address1Empty || postalCodeEmpty || cityEmpty || prefectureEmpty || phoneEmpty || address2Empty)) mutationState.refetch()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = mutationState !is LoadingResult,
        ) {
            Text(MyPageItemKey.CustomerProfilePageSave.toString())
        }
    }
}
