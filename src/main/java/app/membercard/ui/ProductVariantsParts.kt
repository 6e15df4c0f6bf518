/*
 * Holds two independent pieces. VariantFavoriteButton builds an add and a remove mutation for one
 * variant, shows at most one of their errors, disables the toggle while either request runs, and
 * hands both mutations to toggleFavorite on click. transform walks a commonmark tree recursively,
 * making one MarkdownNode per supported node and filling in its parent, previous, next, firstChild
 * and lastChild links as it goes. It keeps no state between calls.
 */
package app.membercard.ui

// Moved unchanged out of ProductVariantsKt.kt, which is built without them: the variant favourite toggle waits
// for AddMutation, RemoveMutation, ProductVariantItem and their inputs, and the commonmark transform for the
// markdown node classes.

import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import api.AddMutation
import api.ProductVariantItem
import api.RefetchTarget
import api.RemoveMutation
import input.AddInput
import input.RemoveInput
import screen.ScreenContext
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
    // The scope is remembered across recompositions and passed to toggleFavorite with the
    // customer, both mutations and the requested checked state.
    val coroutineScope = rememberCoroutineScope()

    // Both mutations are built the same way. Only the input, the flag given to updateFavoriteCache
    // (true here, false for removal) and the refetch target's id differ.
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

    // Only one error is shown at a time: when both mutations have failed, the add error wins and
    // the remove error stays hidden.
    val addError = addMutation.error
    if (addError != null) {
        ShowError(addError)
    } else {
        val removeError = removeMutation.error
        if (removeError != null) {
            ShowError(removeError)
        }
    }

    // The checked state comes from productVariant.isFavorite and is not held locally, so a click
    // changes the icon only once a new variant value arrives.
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
 * Converts a commonmark node and its following siblings into linked markdown nodes.
 * Unsupported nodes are dropped together with their children.
 */
fun transform(
    node: Node?,
    parent: MarkdownNode?,
    previous: MarkdownNode?
): MarkdownNode? {
    // A null node ends a sibling chain or stands for a missing child, so the caller's firstChild
    // or next link stays null.
    if (node == null) {
        return null
    }
    // Parent and previous come from the caller. firstChild, next and lastChild are filled in after
    // the recursive calls below.
    val links = MarkdownLinks()
    links.parent = parent
    links.firstChild = null
    links.lastChild = null
    links.previous = previous
    links.next = null

    // Required fields are not defaulted. A null fenced-code info or literal, link destination, or
    // reference-definition label or destination throws through !!, while a null title becomes an
    // empty string.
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
            // An image without a destination yields null, so it is dropped with its children.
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
            // A cell with no alignment becomes LEFT, the same as an explicitly left-aligned cell.
            val alignment = when (node.alignment) {
                TableCell.Alignment.LEFT -> TableAlignment.LEFT
                TableCell.Alignment.CENTER -> TableAlignment.CENTER
                TableCell.Alignment.RIGHT -> TableAlignment.RIGHT
                null -> TableAlignment.LEFT
            }
            TableCellElement(node.isHeader, alignment)
        }
        is Strikethrough -> StrikethroughElement(node.openingDelimiter)
        is CustomNode -> null
        else -> null
    }

    // Only a converted node goes on to visit its children. An unconverted node is skipped, and
    // its following siblings are converted in its place.
    val markdownNode = if (element != null) MarkdownNode(element, links) else null
    if (markdownNode != null) {
        // Children are converted first, with this node as their parent; the last of them sets this
        // node's lastChild. Then the following siblings get this node as their previous.
        val firstChild = transform(node.firstChild, markdownNode, null)
        val nodeLinks = markdownNode.links
        nodeLinks.firstChild = firstChild
        nodeLinks.next = transform(node.next, parent, markdownNode)
    }
    // The last sibling fixes the parent's lastChild: this node when converted, otherwise the last
    // converted sibling before it, or null. For children [Text, CustomNode], the CustomNode call
    // sets lastChild to the Text node.
    if (node.next == null) {
        parent?.links?.lastChild = markdownNode ?: previous
    }
    // The return value fills the caller's firstChild or next, so a dropped node hands that slot to
    // the next converted sibling. For siblings [A, CustomNode, B], A.next is B and B.previous is
    // A.
    return markdownNode ?: transform(node.next, parent, previous)
}
