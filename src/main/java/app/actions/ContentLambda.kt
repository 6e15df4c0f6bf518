/*
 * Returns Unit after one of two branches, picked by id: id 0 uses the
 * CustomerOrdersPageOrdersNotFound key, and every other id uses CustomerOrdersRequestReturn. Each
 * branch casts the second argument to B0.p_2 and the third to an Int change mask. When the mask
 * test and composer.E() both hold, it calls composer.R(). Otherwise it passes the key's string,
 * the composer and fixed trailing integers to x0.c5_2.b. The first argument is never read.
 */
package app.actions

import B0.E
import B0.R
import B0.l
import x0.k
import app.strings.MyPageItemKey

/**
 * Composable content for the customer orders screen, selected by [id].
 */
class ContentLambda(@JvmField val id: Int) : we.l {

    /**
     * Only two shared instances are built here, componentNotification with id 0 and errorRequest
     * with id 1.
     */
    companion object {
        @JvmField
        val componentNotification: ContentLambda = ContentLambda(0)

        @JvmField
        val errorRequest: ContentLambda = ContentLambda(1)
    }

    /**
     * The second argument must be a B0.p_2 and the third a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(var1: Any?, var2: Any?, var3: Any?): Any {
        // Only 0 gets the not-found branch, so errorRequest shares the else path with any unknown
        // id.
        when (this.id) {
            0 -> {
                val composer = var2 as B0.p_2
                val changed: Int = (var3 as Number).toInt()
                // Nothing changed and the composer may skip.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    // Unlike the other branch, the second slot gets a layout value from c_2.c and
                    // 16f, the tenth gets G1.i_2(3), and the seventeenth stays null.
                    x0.c5_2.b(
                        MyPageItemKey.CustomerOrdersPageOrdersNotFound.toString(),
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, 16f),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        G1.i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        130556
                    )
                }

                return Unit
            }

            else -> {
                val composer = var2 as B0.p_2
                val changed: Int = (var3 as Number).toInt()
                // Nothing changed and the composer may skip.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.R()
                } else {
                    // Here the second slot stays null, and the seventeenth gets v1.K_2.a built on
                    // the k field of composer.l(x0.k5_2.a) cast to x0.j5_2, with A1.m_2.g as its
                    // fourth argument.
                    x0.c5_2.b(
                        MyPageItemKey.CustomerOrdersRequestReturn.toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        v1.K_2.a(
                            (composer.l(x0.k5_2.a) as x0.j5_2).k,
                            0L,
                            0L,
                            A1.m_2.g,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777211
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                }

                return Unit
            }
        }
    }
}
