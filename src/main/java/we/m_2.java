package we;

import kotlin.jvm.functions.Function4;

/** Obfuscated name of kotlin's Function4, as the route builders implement it (a composable destination's body). */
public interface m_2 extends Function4<Object, Object, Object, Object, Object> {
}
