// Stand-in for Google Play's shared in-app update component holder; no store runs here.
package j6;

public class d_2 {
    public static k6.z0_2 a;
}
