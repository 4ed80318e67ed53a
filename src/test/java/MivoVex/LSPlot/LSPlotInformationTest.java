/*
 * Checks which column names GetColumnHeadingNames finds in each supported heading format. In the
 * MG format, lines start with % and the names line is followed by a units line. In the older
 * Autolev format, a FILE line and an Autolev line come before the names and units. Generic files
 * have a names line, commented or not. When no names fit the data, it gives "Column N" names, and
 * it gives null for a file without numeric data or a missing file.
 */
package MivoVex.LSPlot;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSStringList;

// The data-file heading formats that the Data file button and the command line rest on.
public class LSPlotInformationTest {
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	/**
	 * Writes the lines to a new temporary file and copies the names into a List; null passes
	 * through unchanged.
	 */
	private List<String> Headings(String... lines) throws Exception {
		File file = myFolder.newFile();
		Files.write(file.toPath(), List.of(lines));
		LSStringList names = LSPlotInformation.GetColumnHeadingNames(LSDirFileName.NewDirFileName(file.getPath(), true, true));
		if (names == null)
			return null;
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < names.GetSizeOfArrayList(); i++)
			list.add(names.GetStringAtIndex(i));
		return list;
	}

	@Test
	public void NewMGDataFile() throws Exception {
		assertEquals(List.of("t", "x", "y"), Headings("% FILE: run.1", "%", "%   t    x    y", "% (sec) (m) (m)", "", "0.0 1.0 2.0", "1.0 2.0 3.0"));
	}

	@Test
	public void OldAutolevDataFile() throws Exception {
		assertEquals(List.of("t", "q1"), Headings(" FILE: run.1", "", "Autolev output", "", "", "   t    q1", "  (sec) (rad)", "", " 0.0  0.5"));
	}

	@Test
	public void GenericDataFileWithHeadingsCommentsOrNone() throws Exception {
		// The names line may follow a comment and be separated by tabs.
		assertEquals(List.of("time", "speed"), Headings("# measured", "time\tspeed", "1 2", "2 4"));
		// Names inside a comment line are used too.
		assertEquals(List.of("time", "speed"), Headings("% time speed", "1 2"));
		// Two names for three data columns do not fit, so the defaults follow the data's column
		// count.
		assertEquals(List.of("Column 1", "Column 2", "Column 3"), Headings("# a b", "", "1 2 3"));
		// Three names for two columns give two default names.
		assertEquals(List.of("Column 1", "Column 2"), Headings("x y z", "1.5 -2e3"));
	}

	@Test
	public void FileWithoutDataHasNoHeadings() throws Exception {
		assertNull(Headings("just words", "and more words"));
		// An empty file yields null, like a file of words only.
		assertNull(Headings());
		assertNull(LSPlotInformation.GetColumnHeadingNames(LSDirFileName.NewDirFileName(new File(myFolder.getRoot(), "missing.txt").getPath(), true, true)));
	}
}
