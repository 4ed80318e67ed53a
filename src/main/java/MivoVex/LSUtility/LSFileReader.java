package MivoVex.LSUtility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

// Reads a file line by line; a file that cannot be opened reads as empty.
public class LSFileReader {
	private BufferedReader myReader;

	public LSFileReader(LSDirFileName dirFileName, int bufferSize, boolean unused) {
		try {
			// FileReader decodes with the default charset.
			myReader = new BufferedReader(new FileReader(dirFileName.GetFileNameLongAbsolutePath()), bufferSize);
		} catch (IOException e) {
			myReader = null;
		}
	}

	// Puts the next line (without its terminator) in buffer; false at the end of the file.
	public boolean ReadLineFromFile(StringBuffer buffer, boolean unused) {
		if (myReader == null)
			return false;
		try {
			String line = myReader.readLine();
			if (line == null)
				return false;
			// Cleared only when a line is read, so at the end of the file buffer still holds the
			// last line.
			buffer.setLength(0);
			buffer.append(line);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	public void FileClose() {
		try {
			if (myReader != null)
				myReader.close();
		} catch (IOException e) {
		}
		// A second call does nothing.
		myReader = null;
	}
};
