/*
 * Picks its message by case: a null field means the object itself is missing; otherwise stale
 * selects the stale-field message, else the missing-field one.
 */
package app.error

import strings.MessageBuilder
import text.MessageFormatter

class StoreFieldException(
  key: String,
  field: String?,
  stale: Boolean,
) : ApiException(
  if (field == null) MessageFormatter.format("Object '", key, "' not found")
  else if (stale) MessageBuilder.staleMessage("Field '", field, "' on object '", key, "' is stale")
  else "Object '$key' has no field named '$field'",
  null
)
