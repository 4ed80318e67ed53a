/*
 * Wraps a buffered text file writer so that callers never see an IOException. The constructor
 * opens the file, appending when asked, and leaves the writer null if that fails, so callers check
 * DidFileOpen first. Each write goes through WriteStringToFile, which records any failure in a
 * flag that stays set. FileClose flushes and drops the writer, then reports whether every write
 * reached the file.
 */
package MivoVex.LSUtility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class LSFileWriter {
	private final LSDirFileName myDirFileName;
	private BufferedWriter myWriter;
	private boolean myWriteFailed;

	public LSFileWriter(LSDirFileName dirFileName, int bufferSize, boolean isAppend) {
		myDirFileName = dirFileName;
		try {
			// bufferSize is the BufferedWriter's size in characters and must be positive; isAppend
			// true keeps the existing content.
			myWriter = new BufferedWriter(new FileWriter(dirFileName.GetFileNameLongAbsolutePath(), isAppend), bufferSize);
		} catch (IOException e) {
			myWriter = null;
		}
	}

	public boolean DidFileOpen() {
		return myWriter != null;
	}
	public LSDirFileName GetDirFileName() {
		return myDirFileName;
	}
	// null writes nothing.
	public void WriteStringToFile(String s) {
		if (s == null || myWriter == null)
			return;
		try {
			myWriter.write(s);
		} catch (IOException e) {
			// No later write clears this flag, so one lost write still makes FileClose return
			// false.
			myWriteFailed = true;
		}
	}
	public void WriteIntegerToFile(int n) {
		WriteStringToFile(Integer.toString(n));
	}
	public void WriteDoubleToFile(double d) {
		WriteStringToFile(Double.toString(d));
	}
	// false when a write or the close failed (a full disk, a removed drive): the file is incomplete.
	public boolean FileClose() {
		try {
			if (myWriter != null)
				myWriter.close();
		} catch (IOException e) {
			myWriteFailed = true;
		}
		// Cleared so that writes after closing, and a second close, do nothing.
		myWriter = null;
		return !myWriteFailed;
	}
};
