package MivoVex.LSUtility;

import MivoVex.LSComponents.LSMessageDialog;

import java.io.File;
import java.io.IOException;

// One file, held by its absolute path.
public class LSDirFileName {
	/**
	 * Absolute from construction, so getPath and getParent give full paths.
	 */
	private final File myFile;

	private LSDirFileName(File file) {
		myFile = file.getAbsoluteFile();
	}

	// A relative name is relative to the working directory; the flags are not needed for that.
	public static LSDirFileName NewDirFileName(String fileName, boolean a, boolean b) {
		return new LSDirFileName(new File(fileName));
	}
	// A null or empty dir is the working directory; name may hold a relative path.
	// The last flag (second pass of the gnuplot search) is ignored: that pass looks in the same places.
	public static LSDirFileName NewDirFileNameMaybeCurrentWorkingDirectory(String dir, String name, boolean mustExist, boolean secondPass) {
		File file = LSString.IsStringEmptyOrNull(dir) ? new File(name) : new File(dir, name);
		// With mustExist, the result is null unless the path is an existing regular file; a folder
		// also gives null.
		return mustExist && !file.isFile() ? null : new LSDirFileName(file);
	}
	// The flags are ignored; the temporary file is deleted when the program ends.
	public static LSDirFileName CreateTempLSDirFileNameInCurrentWorkingDirectory(String prefix, String suffix, boolean a, boolean b) {
		try {
			// Created at once, empty and with a unique name, in the working directory; null when
			// it cannot be created.
			File file = File.createTempFile(prefix, suffix, new File(System.getProperty("user.dir")));
			file.deleteOnExit();
			return new LSDirFileName(file);
		} catch (IOException e) {
			return null;
		}
	}

	public String GetFileNameLongAbsolutePath() {
		return myFile.getPath();
	}
	public String GetFileNameForUnixLong(boolean isQuoted) {
		// On Windows backslashes become slashes, e.g. C:\a\b.txt gives C:/a/b.txt.
		String s = myFile.getPath().replace(File.separatorChar, '/');
		return isQuoted ? "\"" + s + "\"" : s;
	}
	public String GetFileNameShort() {
		return myFile.getName();
	}
	public String GetFileNameNoSuffixShort() {
		String name = myFile.getName();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a name that starts with its only dot whole; "a.tar.gz" gives "a.tar".
		return dot > 0 ? name.substring(0, dot) : name;
	}
	// The suffix without its dot ("eps"), "" when there is none.
	public String GetFileNameSuffix() {
		String name = myFile.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(dot + 1) : "";
	}
	public String GetDirectoryNameNoEndWithFileSeparator() {
		// null only for a root, which has no parent.
		return myFile.getParent();
	}
	public String GetDirectoryNameEndWithFileSeparator() {
		return myFile.getParent() + File.separator;
	}

	public static String WrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent(String name) {
		return LSSystem.IsOperatingSystemMacintosh() || name.indexOf(' ') >= 0 ? "\"" + name + "\"" : name;
	}
	public String GetFileNameLongAbsolutePathWrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent() {
		return WrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent(myFile.getPath());
	}

	public void Delete() {
		myFile.delete();
	}
	public void DeleteFileOnExit() {
		myFile.deleteOnExit();
	}
	// true (after telling the user) when the file cannot be written.
	public boolean IssueWarningIfCannotWriteFile() {
		File dir = myFile.getParentFile();
		// An existing path must be a writable regular file; a new one needs a parent folder that
		// exists and can be written.
		boolean canWrite = myFile.exists() ? myFile.isFile() && myFile.canWrite() : dir != null && dir.isDirectory() && dir.canWrite();
		if (!canWrite)
			LSMessageDialog.NewUserMessageDialog(null, "Unable to write the file:", myFile.getPath());
		return !canWrite;
	}
};
