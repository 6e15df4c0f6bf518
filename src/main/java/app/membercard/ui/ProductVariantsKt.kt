@file:JvmName("ProductVariantsKt")
package app.membercard.ui

import action.ActionFailed
import action.ActionRunning
import app.analytics.PageView
import app.analytics.trackPageView as trackScreenView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import api.AddMutation
import api.ProductVariantItem
import api.ProductVariantsQuery
import api.RefetchTarget
import api.RemoveMutation
import components.ButtonContentPadding
import customer.CustomerToken
import graphql.ProductVariantSelectedOption
import input.AddInput
import input.RemoveInput
import markdown.BlockQuoteElement
import markdown.BulletListElement
import markdown.CodeElement
import markdown.DocumentElement
import markdown.EmphasisElement
import markdown.FencedCodeBlockElement
import markdown.HardLineBreakElement
import markdown.HeadingElement
import markdown.HtmlBlockElement
import markdown.HtmlInlineElement
import markdown.ImageElement
import markdown.IndentedCodeBlockElement
import markdown.LinkElement
import markdown.LinkReferenceDefinitionElement
import markdown.ListItemElement
import markdown.MarkdownLinks
import markdown.MarkdownNode
import markdown.OrderedListElement
import markdown.ParagraphElement
import markdown.SoftLineBreakElement
import markdown.StrikethroughElement
import markdown.StrongEmphasisElement
import markdown.TableAlignment
import markdown.TableBlockElement
import markdown.TableBodyElement
import markdown.TableCellElement
import markdown.TableHeadElement
import markdown.TableRowElement
import markdown.TextElement
import markdown.ThematicBreakElement
import navigation.LocalMobileApp
import navigation.ProductVariants
import org.commonmark.ext.gfm.strikethrough.Strikethrough
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.CustomNode
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.LinkReferenceDefinition
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.ThematicBreak
import org.commonmark.node.Text as TextNode
import product.ProductVariant
import query.QueryFailed
import query.QueryIdle
import query.QueryLoading
import query.QuerySuccess
import app.ui.theme.AppColors
import resources.Strings
import screen.ScreenContext
import storefront.CartQuery
import storefront.ProductOptionsQuery
import storefront.ProductQuery
import storefront.StorefrontProduct
import util.formatPrice
import util.rememberAsyncAction
import util.toMoney
import variants.VariantsProductOption
import variants.VariantsProductOptionValue

/**
 * Add-to-cart button for the selected variant, with a confirmation dialog after adding.
 */
context(ScreenContext)
@Composable
fun VariantSelectionSheet(
    selectedProductVariant: ProductVariant,
    deliveryGroup: String,
    quantity: Int,
    onComplete: () -> Unit
) {
    val language = Locale.current.language
    val mobileApp = LocalMobileApp.current
    val customer = customerState.observe()
    val customerToken = customerTokenState.current()
    val country = countryState.current()
    val languageCode = languageState.resolve()
    val coroutineScope = rememberCoroutineScope()

    // Without a customer token the cart query is built with the default token, and the flag passed
    // to rememberQuery is true.
    val cartQuery = CartQuery(customerToken ?: CustomerToken.Default, country, languageCode)
    val cartQueryState = rememberQuery(storefrontApi, cartQuery, customerToken == null)

    val showDialog = remember { mutableStateOf(value = false) }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { DialogCloseButton(showDialog) },
            text = { AddedToCartDialogText() },
            tonalElevation = 0.dp
        )
    }

    val addToCartState = rememberAsyncAction(
        onSuccess = { result ->
            handleAddToCartResult(coroutineScope, selectedProductVariant, quantity, cartQueryState, result)
        },
        action = {
            addToCart(selectedProductVariant, deliveryGroup, quantity, customer, customerToken, country, languageCode)
        }
    )
    // A failed add is reported here, and the button becomes usable again.
    if (addToCartState is ActionFailed) {
        ShowError(addToCartState.error)
    }

    val rmbTag = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(horizontal = 16.dp)

    // The button stays disabled while the add is running, so a second tap cannot start another
    // add.
    Button(
        onClick = {
            onAddToCartClick(
                mobileApp,
                cartQueryState,
                coroutineScope,
                selectedProductVariant,
                quantity,
                showDialog,
                addToCartState,
                onComplete
            )
        },
        modifier = rmbTag,
        enabled = addToCartState !is ActionRunning,
        contentPadding = ButtonContentPadding,
        content = {
            AddToCartButtonLabel(addToCartState, language, mobileApp)
        }
    )
}

/**
 * Add-to-cart button shown while no variant is selected; tapping it explains that a variant must be chosen.
 */
context(ScreenContext)
@Composable
fun CartAlertDialog() {
    val language = Locale.current.language
    val mobileApp = LocalMobileApp.current
    val context = LocalContext.current
    // The message is resolved during composition and captured by the click handler.
    val variantWarningMessage = Strings.ProductVariantsSelectVariantCartAlertMessage.toString()

    val rmbTag = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(horizontal = 16.dp)

    Button(
        onClick = {
            Toast.makeText(
                context,
                variantWarningMessage,
                Toast.LENGTH_SHORT
            ).show()
        },
        modifier = rmbTag,
        contentPadding = ButtonContentPadding,
        content = {
            CartButtonLabel(language, mobileApp)
        }
    )
}

/**
 * Size chart row that opens the given HTML in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SizeChartContent(htmlString: String) {
    // Skipping the partial state opens the chart fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSizeChart by remember { mutableStateOf(value = false) }

    Column {
        HorizontalDivider()
        Row(
            modifier = Modifier
                .clickable(onClick = { showSizeChart = true })
                .background(AppColors.background, RectangleShape)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Strings.ProductVariantsSizeChartButton.toString(),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.weight(1f))
            Icon(
                imageVector = sizeChartIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.subText
            )
        }
        HorizontalDivider()
    }

    // The sheet is composed only while it is open. Dismissing it removes it from composition.
    if (showSizeChart) {
        ModalBottomSheet(
            onDismissRequest = { showSizeChart = false },
            sheetState = sheetState
        ) {
            HtmlContent(htmlString)
        }
    }
}

/**
 * Toggle button that adds or removes the variant through the add/remove mutations.
 */
context(ScreenContext)
@Composable
fun VariantFavoriteButton(
    productVariant: ProductVariantItem,
    addInput: AddInput,
    rmInput: RemoveInput
) {
    val coroutineScope = rememberCoroutineScope()

    // Each mutation refetches the target identified by its own input id.
    val addMutation = rememberMutation(
        appApi,
        AddMutation(addInput),
        { data -> updateFavoriteCache(data, productVariant, true) },
        RefetchTarget(addInput.id)
    )
    val removeMutation = rememberMutation(
        appApi,
        RemoveMutation(rmInput),
        { data -> updateFavoriteCache(data, productVariant, false) },
        RefetchTarget(rmInput.id)
    )
    val customer = customerState.observe()

    // Only one error is shown at a time, and an add failure takes precedence over a remove
    // failure.
    val addError = addMutation.error
    if (addError != null) {
        ShowError(addError)
    } else {
        val removeError = removeMutation.error
        if (removeError != null) {
            ShowError(removeError)
        }
    }

    // The checked state follows productVariant.isFavorite. Each mutation's callback updates it
    // with true for add and false for remove. The button is disabled while either mutation is
    // loading, so an add and a remove never overlap.
    IconToggleButton(
        checked = productVariant.isFavorite,
        onCheckedChange = { checked ->
            toggleFavorite(coroutineScope, customer, productVariant, removeMutation, addMutation, checked)
        },
        enabled = !addMutation.isLoading && !removeMutation.isLoading
    ) {
        FavoriteIcon(addMutation, removeMutation, productVariant)
    }
}

/**
 * Variant selection screen that merges the storefront product with the app's variant data.
 */
context(ScreenContext)
@Composable
fun VariantSelectionStep(
    modifier: Modifier = Modifier,
    productShopifyApiId: String,
    resultPopBack: (Any?) -> Unit
) {
    val sales = LocalMobileApp.current.sales
    val (quantity, setQuantity) = remember { mutableStateOf(1) }
    val country = countryState.current()
    val languageCode = languageState.resolve()

    val productQuery = ProductQuery(productShopifyApiId, country, languageCode)
    val productState = rememberQuery(storefrontApi, productQuery)

    // The app variants query needs the storefront variant ids, so it cannot be built with real ids
    // until the product query has succeeded. Before that the list is empty.
    val variantIds = if (productState is QuerySuccess) {
        productState.valueOrNull()?.product?.variants?.nodes?.map { it.id } ?: emptyList()
    } else {
        emptyList()
    }
    val variantsQuery = ProductVariantsQuery(variantIds)
    val variantsState = rememberQuery(appApi, variantsQuery, variantIds.isEmpty())

    val (selectedVariant, setSelectedVariant) = remember { mutableStateOf<ProductVariant?>(null) }

    when {
        productState is QueryIdle -> Unit
        variantsState is QueryLoading -> Unit
        productState is QueryLoading -> Unit
        variantsState is QueryFailed -> ShowError(variantsState.error)
        productState is QueryFailed -> ShowError(productState.error)
        // The screen renders only when both queries have succeeded.
        productState is QuerySuccess && variantsState is QuerySuccess -> {
            // A missing product renders nothing.
            val product = productState.data.product ?: return
            // Restock alerts are switched on per product by this tag.
            val isRestockEnabled = product.tags.contains("Garrerex:Restock")
            val priceRange = product.priceRange
            val currency = sales.shop.currency
            // Both ends of the price range are formatted in the shop's currency.
            val maxPrice = priceRange.maxVariantPrice.toMoney().formatPrice(currency)
            val minPrice = priceRange.minVariantPrice.toMoney().formatPrice(currency)
            Scaffold(
                topBar = { ProductVariantsTopBar(modifier, product, maxPrice, minPrice) },
                bottomBar = { ProductVariantsBottomBar() }
            ) { innerPadding ->
                VariantSelectionContent(
                    innerPadding,
                    product,
                    variantsState,
                    isRestockEnabled,
                    setSelectedVariant,
                    selectedVariant,
                    sales,
                    quantity,
                    setQuantity,
                    resultPopBack,
                    productShopifyApiId
                )
            }
        }
        else -> Unit
    }
}

/**
 * Variant selection screen driven by the storefront product options.
 */
context(ScreenContext)
@Composable
fun VariantAvailabilityScreen(
    modifier: Modifier = Modifier,
    productShopifyApiId: String,
    resultPopBack: (Any?) -> Unit
) {
    val sales = LocalMobileApp.current.sales
    val (quantity, setQuantity) = remember { mutableStateOf(1) }
    val (selectedOptions, setSelectedOptions) =
        remember { mutableStateOf<List<ProductVariantSelectedOption>>(emptyList()) }
    val country = countryState.current()
    val languageCode = languageState.resolve()

    // The selected options are part of the query, so each change of selection builds a new query
    // for the same product.
    val productQuery = ProductOptionsQuery(country, languageCode, productShopifyApiId, selectedOptions)
    val productState = rememberQuery(storefrontApi, productQuery, onResult = { _ -> })

    when (productState) {
        is QueryIdle -> Unit
        is QueryLoading -> Unit
        is QueryFailed -> ShowError(productState.error)
        is QuerySuccess -> {
            // A missing product renders nothing.
            val product = productState.data.product ?: return
            // Restock alerts are switched on per product by this tag.
            val isRestockEnabled = product.tags.contains("Garrerex:Restock")
            val priceRange = product.priceRange
            val currency = sales.shop.currency
            val maxPrice = priceRange.maxVariantPrice.toMoney().formatPrice(currency)
            val minPrice = priceRange.minVariantPrice.toMoney().formatPrice(currency)
            Scaffold(
                topBar = { ProductVariantsTopBar(modifier, product, maxPrice, minPrice) },
                bottomBar = { ProductVariantsBottomBar() }
            ) { innerPadding ->
                VariantOptionsContent(
                    innerPadding,
                    product,
                    selectedOptions,
                    setSelectedOptions,
                    quantity,
                    setQuantity,
                    resultPopBack,
                    isRestockEnabled,
                    productShopifyApiId
                )
            }
        }
    }
}

/**
 * Entry point of the product variants page.
 */
context(ScreenContext)
@Composable
fun ProductVariantsRoute(p: ProductVariants) {
    // The flag is remembered, so recompositions do not log the view again.
    var viewLogged by remember { mutableStateOf(value = false) }

    // Record the page view once per composition
    if (!viewLogged) {
        trackScreenView(PageView.PRODUCT_VARIANTS_PAGE)
        viewLogged = true
    }

    // A shop setting chooses which of the two variant screens is shown. Both return their result
    // through popBackWithResult.
    if (LocalMobileApp.current.sales.shop.variantDisplay.enabled) {
        VariantSelectionStep(
            productShopifyApiId = p.productShopifyApiId,
            resultPopBack = { result -> popBackWithResult(result) }
        )
    } else {
        VariantAvailabilityScreen(
            productShopifyApiId = p.productShopifyApiId,
            resultPopBack = { result -> popBackWithResult(result) }
        )
    }
}

/**
 * Restock caution text followed by a button to register a restock alert.
 */
context(ScreenContext)
@Composable
fun RestockCautionNotice(
    variantId: String?,
    customerToken: CustomerToken?
) {
    val context = LocalContext.current
    // The message is resolved during composition and handed to registerRestockAlert with the
    // possibly null variant id and customer token.
    val variantWarningMessage = Strings.ProductVariantsSelectVariantRestockAlertMessage.toString()

    Text(
        text = Strings.ProductVariantsProductVariantRestockCaution.toString(),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColors.subText,
        style = MaterialTheme.typography.labelMedium
    )
    Button(
        onClick = {
            registerRestockAlert(customerToken, variantId, context, variantWarningMessage)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary, contentColor = Color.White),
        contentPadding = ButtonContentPadding
    ) {
        RestockButtonLabel()
    }
}

/**
 * A row showing the shopping quantity with -/+ buttons.
 */
@Composable
fun VariantQuantityRow(
    selectedProductVariant: ProductVariant?,
    quantity: Int,
    setQuantity: (Int) -> Unit
) {
    val appConfig = LocalMobileApp.current

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .alpha(if (selectedProductVariant != null && selectedProductVariant.available) 1.0f else 0.4f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val quantityFormat = Strings.ProductVariantsQuantity.toString()
        Text(
            text = String.format(quantityFormat, quantity),
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.weight(1f))
        val limit = appConfig.limit
        // An enabled shop-wide limit overrides the variant's own maximum. Example: with the limit
        // on at 5, a variant allowing 20 still caps at 5. With the limit off and no variant
        // selected, the cap is 100.
        val maxQuantity = if (limit.enabled) {
            limit.value
        } else {
            selectedProductVariant?.maxQuantity ?: 100
        }
        // The stepper is enabled only for a selected, available variant.
        QuantityStepper(
            quantity,
            maxQuantity,
            selectedProductVariant != null && selectedProductVariant.available,
            setQuantity
        )
    }
}

/**
 * Disabled full-width button.
 */
@Composable
fun VariantsPlaceholder() {
    // The button is always disabled, and its click handler does nothing.
    Button(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        enabled = false,
        contentPadding = ButtonContentPadding
    ) {
        UnavailableButtonLabel()
    }
}

/**
 * Dropdown for one variant option; shows the selected value or a placeholder,
 * struck through when the selected value is unavailable.
 */
@Composable
fun VariantOptionDropdown(
    variantsProductOption: VariantsProductOption,
    selectedOptions: List<ProductVariantSelectedOption>,
    onItemClick: (ProductVariantSelectedOption) -> Unit
) {
    val (expanded, setExpanded) = remember { mutableStateOf(false) }

    // The selection is matched by option name alone.
    val selectedOption = selectedOptions.firstOrNull { it.name == variantsProductOption.name }
    val selectedValue: VariantsProductOptionValue? =
        variantsProductOption.values.firstOrNull { it.value == selectedOption?.value }
    // The strike-through applies only when the selected value is found among this option's values
    // and is marked unavailable.
    val isUnavailable = selectedValue != null && !selectedValue.available

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border.copy(alpha = 0.6f), MaterialTheme.shapes.extraSmall)
            .clickable(onClick = { setExpanded(true) })
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no selection, the placeholder is filled in with the option name.
            val text = selectedOption?.value ?: String.format(
                Strings.ProductVariantsProductSelectProductOptionPlaceholder.toString(),
                variantsProductOption.name
            )
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = if (selectedOption != null) FontWeight.Bold else FontWeight.Normal,
                    textDecoration = if (isUnavailable) TextDecoration.LineThrough else null
                )
            )
            Spacer(Modifier.weight(1f))
            Icon(dropdownIcon(), contentDescription = null)
        }
        // The menu takes 80% of the available width.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { setExpanded(false) },
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
            VariantOptionMenuItems(variantsProductOption, onItemClick, setExpanded)
        }
    }
}

/**
 * One dropdown per product option. Each option's values are marked available
 * against the variants that match the other selected options.
 */
@Composable
fun VariantOptionsList(
    storefrontProduct: StorefrontProduct,
    selectedOptions: List<ProductVariantSelectedOption>,
    setSelectedOptions: (List<ProductVariantSelectedOption>) -> Unit
) {
    val variants = storefrontProduct.variants.nodes
    val options = storefrontProduct.options

    val variantsProductOptions = options.map { option ->
        val productOption = VariantsProductOption(
            option.name,
            option.optionValues.map { VariantsProductOptionValue(it.name, false) }
        )
        // With nothing selected, every variant counts toward availability.
        if (selectedOptions.isEmpty()) {
            markAvailableValues(productOption, variants)
        } else {
            // Each option's values are judged against the variants that match every other selected
            // option, but not this option's own choice. That way the user can still switch to
            // another value of the same option. Example: with Color=Red and Size=M selected, Size
            // values are checked against red variants and Color values against size-M variants.
            val matchingVariants = variants.filter { variant ->
                selectedOptions
                    .filter { it.name != productOption.name }
                    .all { selected ->
                        variant.selectedOptions.any { it.name == selected.name && it.value == selected.value }
                    }
            }
            markAvailableValues(productOption, matchingVariants)
        }
    }

    variantsProductOptions.forEach { variantsProductOption ->
        VariantOptionDropdown(
            variantsProductOption = variantsProductOption,
            selectedOptions = selectedOptions,
            onItemClick = { option ->
                setSelectedOptions(selectedOptions.filter { it.name != option.name } + option)
            }
        )
    }
}

/**
 * Converts a commonmark node and its following siblings into linked markdown nodes.
 * Unsupported nodes are dropped together with their children.
 */
fun transform(
    node: Node?,
    parent: MarkdownNode?,
    previous: MarkdownNode?
): MarkdownNode? {
    if (node == null) {
        return null
    }
    // Links start empty. firstChild and next are filled in once the children and the following
    // sibling have been converted, and lastChild is written by the last child itself.
    val links = MarkdownLinks()
    links.parent = parent
    links.firstChild = null
    links.lastChild = null
    links.previous = previous
    links.next = null

    // The non-null assertions throw if commonmark leaves a fence info string, a fenced literal, a
    // link destination or a reference label null. A missing title becomes an empty string.
    val element: MarkdownElement? = when (node) {
        is BlockQuote -> BlockQuoteElement
        is BulletList -> BulletListElement(node.bulletMarker)
        is Code -> CodeElement(node.literal)
        is Document -> DocumentElement
        is Emphasis -> EmphasisElement(node.openingDelimiter)
        is FencedCodeBlock -> FencedCodeBlockElement(
            node.fenceChar,
            node.fenceLength,
            node.fenceIndent,
            node.info!!,
            node.literal!!
        )
        is HardLineBreak -> HardLineBreakElement
        is Heading -> HeadingElement(node.level)
        is ThematicBreak -> ThematicBreakElement
        is HtmlInline -> HtmlInlineElement(node.literal)
        is HtmlBlock -> HtmlBlockElement(node.literal)
        is Image -> if (node.destination != null) {
            // An image without a destination produces no node.
            ImageElement(node.title ?: "", node.destination)
        } else {
            null
        }
        is IndentedCodeBlock -> IndentedCodeBlockElement(node.literal)
        is Link -> LinkElement(node.destination!!, node.title ?: "")
        is ListItem -> ListItemElement
        is OrderedList -> OrderedListElement(node.delimiter, node.startNumber)
        is Paragraph -> ParagraphElement
        is SoftLineBreak -> SoftLineBreakElement
        is StrongEmphasis -> StrongEmphasisElement(node.openingDelimiter)
        is TextNode -> TextElement(node.literal)
        is LinkReferenceDefinition -> LinkReferenceDefinitionElement(
            node.label!!,
            node.destination!!,
            node.title ?: ""
        )
        is TableBlock -> TableBlockElement
        is TableHead -> TableHeadElement
        is TableBody -> TableBodyElement
        is TableRow -> TableRowElement
        is TableCell -> {
            val alignment = when (node.alignment) {
                TableCell.Alignment.LEFT -> TableAlignment.LEFT
                TableCell.Alignment.CENTER -> TableAlignment.CENTER
                TableCell.Alignment.RIGHT -> TableAlignment.RIGHT
                // A cell with no alignment is treated as left-aligned.
                null -> TableAlignment.LEFT
            }
            TableCellElement(node.isHeader, alignment)
        }
        is Strikethrough -> StrikethroughElement(node.openingDelimiter)
        is CustomNode -> null
        else -> null
    }

    // Only a converted node goes on to visit its children and its next sibling. An unconverted
    // node returns null without visiting either.
    val markdownNode = if (element != null) MarkdownNode(element, links) else null
    if (markdownNode != null) {
        // Children hang off this node, and the first child has no previous sibling.
        val firstChild = transform(node.firstChild, markdownNode, null)
        val nodeLinks = markdownNode.links
        nodeLinks.firstChild = firstChild
        // Siblings are converted by recursion, each one with this node as its previous. The call
        // depth therefore grows with the number of siblings as well as with nesting depth.
        nodeLinks.next = transform(node.next, parent, markdownNode)
    }
    // Only the last sibling in a chain writes its parent's lastChild. A top-level node with no
    // parent records nothing.
    if (node.next == null) {
        parent?.links?.lastChild = markdownNode
    }
    return markdownNode
}
