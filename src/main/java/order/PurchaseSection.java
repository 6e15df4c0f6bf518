package order;

import java.util.List;

/** The line items of a purchase. */
public record PurchaseSection(List<PurchaseItem> items) {}
