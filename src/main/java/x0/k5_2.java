package x0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Obfuscated name of material3's LocalTypography (internal to Kotlin, public to Java). */
public final class k5_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private k5_2() {}
}
