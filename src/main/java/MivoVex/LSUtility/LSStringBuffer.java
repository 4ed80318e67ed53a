package MivoVex.LSUtility;

import java.util.StringTokenizer;

public class LSStringBuffer {
	public static StringBuffer GetStringBufferFromString(String s) {
		return s == null ? null : new StringBuffer(s);
	}
	public static boolean IsStringBufferEmptyOrNull(StringBuffer b) {
		return b == null || b.length() == 0;
	}
	public static boolean IsStringBufferFilledWithJustBlankWhiteSpaces(StringBuffer b) {
		// b must not be null; an empty buffer counts as blank.
		return b.toString().isBlank();
	}
	public static void DeleteCharacterAtIndex(StringBuffer b, int index) {
		b.deleteCharAt(index);
	}
	public static void DeleteLeadingCommentCharactersInStringBuffer(StringBuffer b) {
		// Every leading comment character goes, so a buffer of nothing but comment characters ends
		// empty.
		while (b.length() > 0 && LSCharacter.IsCommentCharacter(b.charAt(0)))
			b.deleteCharAt(0);
	}
	// Collapses every run of white space (blanks, tabs) to one blank and trims both ends; the flags are not needed for that.
	public static void DeleteExtraWhiteSpaceInStringBuffer(StringBuffer b, boolean a, boolean c, boolean d) {
		String s = b.toString().trim().replaceAll("\\s+", " ");
		b.setLength(0);
		b.append(s);
	}
	public static LSStringList GetTokenizedStringsFromStringBuffer(StringBuffer b, String delimiters) {
		StringTokenizer tokenizer = new StringTokenizer(b.toString(), delimiters);
		// An empty buffer, or one holding only delimiters, gives an empty list.
		LSStringList list = new LSStringList(tokenizer.countTokens());
		while (tokenizer.hasMoreTokens())
			list.add(tokenizer.nextToken());
		return list;
	}
	// "[1,3,4]" gives {1,3,4} (0 is the row number); null when b is not such a list.
	public static int[] ParseStringBufferToMatrixArrayOfPositiveIntegers(StringBuffer b) {
		// At most 9 digits per number keeps Integer.parseInt within int range, since 999999999 is
		// below 2^31-1; blanks, "[]" or a trailing comma give null.
		if (b == null || !b.toString().matches("\\[\\d{1,9}(,\\d{1,9})*\\]"))
			return null;
		String[] numbers = b.substring(1, b.length() - 1).split(",");
		int[] result = new int[numbers.length];
		for (int i = 0; i < numbers.length; i++)
			result[i] = Integer.parseInt(numbers[i]);
		return result;
	}
};
