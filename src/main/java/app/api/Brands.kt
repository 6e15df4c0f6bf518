package app.api

/** The brands of an offline store (StoreLocation.brands). */
data class Brands(val nodes: List<OfflineStoreBrand>)
