package T4

/** Apollo's present Optional under the obfuscated name the selection trees write it by (PointsFields' argument value). */
typealias K_2<V> = com.apollographql.apollo.api.Optional.Present<V>
