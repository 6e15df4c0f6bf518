package app.membercard.ui

import androidx.compose.runtime.Composable

/** The image at [imageUrl], as the product card (ProductUiUtils.kt) calls the image sections' ImageWithWarning. */
@Composable
fun ImageSections(imageUrl: String?) = ImageWithWarning(imageUrl)
