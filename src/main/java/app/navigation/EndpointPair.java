package app.navigation;

public abstract class EndpointPair {
    public static final B0.B_2 primary;
    public static final B0.B_2 secondary;

    static {
        hb.i_2 primaryFactory = new hb.i_2(3);
        // Both endpoints share this single policy; only their factories differ.
        B0.Z_2 policy = B0.Z_2.f;
        primary = new B0.B_2(policy, primaryFactory);
        hb.i_2 secondaryFactory = new hb.i_2(4);
        secondary = new B0.B_2(policy, secondaryFactory);
    }
}
