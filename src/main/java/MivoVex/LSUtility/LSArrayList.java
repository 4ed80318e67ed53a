package MivoVex.LSUtility;

import java.util.ArrayList;

/**
 * A list of any objects; reading outside its range gives null instead of throwing.
 */
public class LSArrayList extends ArrayList<Object> {
	public LSArrayList(int capacity) {
		super(capacity);
	}

	public void AddObjectToArray(Object o) {
		add(o);
	}
	public void AddObjectToArrayIfNotNull(Object o) {
		if (o != null)
			add(o);
	}
	// null when there is no such index (the frame's delete loop reads on past a removed curve)
	public Object GetObjectAtIndex(int index) {
		return index >= 0 && index < size() ? get(index) : null;
	}
	public void RemoveObjectAtIndex(int index) {
		// Later items move down one index, so a loop that removes by index must not step past the
		// next item.
		remove(index);
	}
	public int GetSizeOfArrayList() {
		return size();
	}
	public static int GetSizeOfArrayList(LSArrayList list) {
		return list == null ? 0 : list.size();
	}
};
