package order;

/** A product line: the product, and its discount (null when the line has none). */
public record TrackMetadata(Object discount, TrackProduct product) {}
