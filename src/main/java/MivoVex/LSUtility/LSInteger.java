/*
 * Parses positive integers from text with a fallback, and wraps integer max and min.
 */
package MivoVex.LSUtility;

public class LSInteger {
	public static int GetValidIntegerPositiveFromString(String s, int alternate) {
		try {
			// s must not be null; " 7 " gives 7, while "0", "-3" and "x" give alternate.
			int n = Integer.parseInt(s.trim());
			return n > 0 ? n : alternate;
		} catch (NumberFormatException e) {
			return alternate;
		}
	}
	public static int Max(int a, int b) {
		return Math.max(a, b);
	}
	public static int Min(int a, int b) {
		return Math.min(a, b);
	}
};
