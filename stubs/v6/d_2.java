// Stand-in for the User Messaging Platform's consent request parameters (built from a_2); no
// network.
package v6;

public class d_2 {
    /** Tag for under age of consent. */
    public final boolean a;

    public d_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        /** Tag for under age of consent. */
        public boolean a;
    }
}
