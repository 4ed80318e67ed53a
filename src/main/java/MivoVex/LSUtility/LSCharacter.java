package MivoVex.LSUtility;

public class LSCharacter {
	// The comment characters of the gnuplot command file:  set datafile commentschars "#%"
	public static boolean IsCommentCharacter(char c) {
		return c == '#' || c == '%';
	}
	/**
	 * Octal char escapes; the first is below the last, so together they bound a range.
	 */
	public static char GetFirstSpecialDisplayableCharacter() {
		return '\241';
	}
	public static char GetLastSpecialDisplayableCharacter() {
		return '\377';
	}
};
