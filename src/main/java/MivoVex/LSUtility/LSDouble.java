/*
 * Static helpers that parse doubles with Double.parseDouble and give false or a caller's alternate
 * instead of throwing on null or bad text, plus thin wrappers over Math.
 */
package MivoVex.LSUtility;

public class LSDouble {
	public static boolean IsValidDoubleFromString(String s) {
		if (s == null)
			return false;
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	public static double GetDoubleFromString(String s) {
		// Unlike the helpers around it, throws NumberFormatException on bad text and
		// NullPointerException on null.
		return Double.parseDouble(s);
	}
	public static double GetValidDoubleFromString(String s, double alternate) {
		return IsValidDoubleFromString(s) ? Double.parseDouble(s) : alternate;
	}
	public static double GetValidDoublePositiveFromString(String s, double alternate) {
		double d = GetValidDoubleFromString(s, alternate);
		return d > 0 ? d : alternate;
	}
	public static boolean IsValidDoubleNonNegative(double d) {
		return d >= 0;
	}
	public static double Abs(double d) {
		return Math.abs(d);
	}
	public static double Ceil(double d) {
		return Math.ceil(d);
	}
};
