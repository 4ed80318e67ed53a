package MivoVex.LSUtility;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the names that end with "." and the suffix (given without its dot, e.g. "eps").
public class LSFileNameFilter implements FilenameFilter {
	private final String myDotSuffix;

	private LSFileNameFilter(String suffix) {
		myDotSuffix = "." + suffix;
	}
	public static LSFileNameFilter CreateFileNameFilter(String suffix) {
		return new LSFileNameFilter(suffix);
	}

	public boolean accept(File dir, String name) {
		// Compares the end of the name, ignoring case. A name shorter than the suffix gives a
		// negative offset, for which regionMatches returns false.
		return name.regionMatches(true, name.length() - myDotSuffix.length(), myDotSuffix, 0, myDotSuffix.length());
	}
};
