/*
 * A list of strings on top of LSArrayList, with checks used on data column headings.
 */
package MivoVex.LSUtility;

public class LSStringList extends LSArrayList {
	public LSStringList(int capacity) {
		super(capacity);
	}
	public LSStringList(String[] strings) {
		super(strings.length);
		for (String s : strings)
			add(s);
	}

	public String GetStringAtIndex(int index) {
		// Assumes only strings were added; any other element makes this cast throw.
		return (String) get(index);
	}
	public void AddToStringListIfNameDoesNotExist(String name) {
		// contains compares with equals, so "t" and "T" are both kept.
		if (!contains(name))
			add(name);
	}
	public boolean AreAllStringsInStringListDouble() {
		for (Object s : this)
			if (!LSDouble.IsValidDoubleFromString((String) s))
				return false;
		return true;
	}
	// A usable column name is non-empty and not a number.
	public boolean AreAllNamesInStringListValid() {
		for (Object s : this)
			if (LSString.IsStringEmptyOrNull((String) s) || LSDouble.IsValidDoubleFromString((String) s))
				return false;
		return true;
	}
};
