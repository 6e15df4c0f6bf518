package app.api

/** The mobile app of the storefront page's application (ApplicationWithAsset): the one the member card and the my page read. */
typealias AssetMobileApp = GarrerexApplication

/** The application's app asset (its logos). */
typealias ApplicationAppAsset = AppAssetLogos
