package app.navigation;

/**
 * Moved unchanged out of NavItemFactory, and out of the build: library lambdas whose classes Java cannot reach
 * (kotlinx-serialization-json's package-private JsonLiteralSerializer, sg.t_2) or that nothing identifies (y4.*, Vd.j_2).
 */
final class NavItemFactoryLibraryLambdas {
	static Object invoke(int index) {
		switch (index) {
			case 11:
				return sg.t_2.b;
			case 15:
				{
					// Read only for its side effect of initialising the holder class
					B0.e1_2 providedLocal = y4.t_2.a;
					return y4.a_2.a;
				}
			case 16:
				return y4.n_2.a;
			// Any other index, including negative values and values above 16, creates a new
			// Vd.j_2.
			default:
				return new Vd.j_2();
		}
	}
}
