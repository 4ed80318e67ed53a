package MivoVex.LSUtility;

import java.util.ArrayList;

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
	public Object GetObjectAtIndex(int index) {
		return get(index);
	}
	public void RemoveObjectAtIndex(int index) {
		remove(index);
	}
	public int GetSizeOfArrayList() {
		return size();
	}
	public static int GetSizeOfArrayList(LSArrayList list) {
		return list == null ? 0 : list.size();
	}
};
