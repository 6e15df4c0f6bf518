package order;

/** One line item; its content is a TrackMetadata for a product line. */
public record PurchaseItem(Object content) {}
