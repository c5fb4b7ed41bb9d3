// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package i2;

/** An ad request, made by its builder a_2. */
public class f_2 {

	public static class a_2 {
		public f_2 c() {
			return new f_2();
		}
	}
}
