// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package i2;

/** The error of a failed ad load. */
public class l_2 {
}
