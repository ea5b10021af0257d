// Stand-in for Google Play's review error; no store runs here.
package k6;

public class a_2 extends Exception {
    public a_2(int errorCode, int apiCode) {
        super("Review error " + errorCode + " (" + apiCode + ")");
    }
}
