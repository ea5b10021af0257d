/*
 * Holds one shared array of 13 integer ids, listed in ascending numeric order.
 */
package app.ui.styleable;

public final class SkinAttrs {
  public static final int[] attrs = new int[] {
    16843071,
    16843072,
    2130968737,
    2130968738,
    2130968739,
    2130968741,
    2130968742,
    2130968743,
    2130968881,
    2130968882,
    2130968884,
    2130968885,
    2130968887,
  };
}
