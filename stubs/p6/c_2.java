// Stand-in for Google Play's review service interface (only a type here); no store runs here.
package p6;

public interface c_2 {
}
