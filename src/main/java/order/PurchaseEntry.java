package order;

import java.util.List;

/** A purchase as PurchaseTrackEvent carries it: the line items, and the discount codes applied. */
public record PurchaseEntry(PurchaseSection section, List<PurchaseTrack> tracks) {}
