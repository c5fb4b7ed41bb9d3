// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package o2;

/** The initialisation status handed to o2.c_2. */
public class b_2 {
}
