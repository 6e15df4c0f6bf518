/*
 * Returns true for a non-null p().m() that passes mf.h_2.b with both mf.h_2.e and the qf.d_2.g
 * check, or when mf.h_2.g holds for the receiver. Otherwise it recurses through A7.r3_2.i when
 * p().m() is an Le.V_2.
 */
package app.membercard.ui

fun Af.B_2.requiresValueClassHandling(): Boolean {
    val descriptor = p().m()
    if (descriptor != null) {
        if (mf.h_2.b(descriptor)) {
            if (mf.h_2.e(descriptor) && qf.d_2.g(descriptor as Le.f_2) != Ie.n_2.h) {
                return true
            }
        }
        if (mf.h_2.g(this)) {
            return true
        }
    }
    // A type parameter counts when its upper bound does
    val typeParameter = p().m() as? Le.V_2
    return typeParameter != null && A7.r3_2.i(typeParameter).requiresValueClassHandling()
}
