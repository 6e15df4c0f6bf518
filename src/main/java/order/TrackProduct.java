package order;

/** The product of a line item, with the fields the analytics events take. */
public record TrackProduct(String id, String title, String vendor, String typeId) {}
