package order;

/** A discount code applied to a purchase; the primary one is reported. */
public record PurchaseTrack(boolean isPrimary, String code) {}
