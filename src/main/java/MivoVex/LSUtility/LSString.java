/*
 * Static string helpers. They cover null-tolerant tests, wrappers for substring and number
 * formatting, and the "YYYY-MM" text that LSSystem uses for the licence date on the command line.
 */
package MivoVex.LSUtility;

import java.util.Locale;

public class LSString {
	public static boolean IsStringEmptyOrNull(String s) {
		return s == null || s.isEmpty();
	}
	public static boolean IsStringsEqualCaseInsensitive(String a, String b) {
		// Two nulls count as equal; a null and a non-null string do not.
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
	public static boolean IsStringsEqualCaseInsensitiveForNumberOfCharacters(String a, String b, int n) {
		// Compares only the first n characters, ignoring case; false when either string is shorter
		// than n.
		return a.regionMatches(true, 0, b, 0, n);
	}
	public static int GetStringLength(String s) {
		return s.length();
	}
	public static int GetFirstIndexOfCharacterInString(String s, char c) {
		return s.indexOf(c);
	}
	public static int GetFirstIndexOfStringInStringArray(String s, String[] array, boolean isCaseSensitive, int indexIfAbsent) {
		// array must hold no nulls; the first match wins, so for duplicates the lower index is
		// returned.
		for (int i = 0; i < array.length; i++)
			if (isCaseSensitive ? array[i].equals(s) : array[i].equalsIgnoreCase(s))
				return i;
		return indexIfAbsent;
	}
	public static String GetSubStringStartingFromIndex(String s, int begin) {
		return s.substring(begin);
	}
	public static String GetSubStringFromStartIndexToBeforeEndIndex(String s, int begin, int end) {
		return s.substring(begin, end);
	}
	public static String GetStringFromDouble(double d) {
		return Double.toString(d);
	}
	public static String GetStringFromInteger(int n) {
		return Integer.toString(n);
	}
	public static String GetOctalStringFromInteger(int n) {
		return Integer.toOctalString(n);
	}
	public static String GetStringFromStringBuffer(StringBuffer b) {
		return b.toString();
	}
	public static String StringToLowerCase(String s) {
		// Locale.ROOT keeps the result the same whatever the machine's default locale is.
		return s.toLowerCase(Locale.ROOT);
	}
	// gnuplot writes powers as **
	public static String ReplaceCaretInStringWithDoubleAsterisk(String s) {
		return s == null ? null : s.replace("^", "**");
	}
	// "YYYY-MM", with "-DD" only when day > 0.
	public static String GetYearMonthDayAsString(int year, int month, int day) {
		// year 2001, month 2, day 0 gives "2001-02"; day 5 gives "2001-02-05".
		String s = String.format("%04d-%02d", year, month);
		return day > 0 ? s + String.format("-%02d", day) : s;
	}
	// "YYYY-MM" gives {year, month-1} (month counted from 0), else null.
	public static int[] GetYearMonthFromString(String s) {
		if (s == null || !s.matches("\\d{4}-\\d{2}"))
			return null;
		// "2001-13" passes the pattern but is refused here; "2001-02" gives {2001, 1}.
		int month = Integer.parseInt(s.substring(5));
		return month >= 1 && month <= 12 ? new int[] {Integer.parseInt(s.substring(0, 4)), month - 1} : null;
	}
};
