// Stand-in for ExoPlayer's Util (renamed package, not served): only what the app calls.
package util;

import java.util.List;

public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }

    /**
     * The index of the last element at or before value; when value is before every element, 0 if stayInBounds,
     * else -1.
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int low = 0, high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, high) : high;
    }

    /** As binarySearchFloor, over a sorted list. */
    public static int binarySearchFloorInList(List<Long> list, Long value, boolean stayInBounds) {
        int low = 0, high = list.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.get(mid) <= value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, high) : high;
    }

    /**
     * The index of the first element after value; when every element is at or before value, the last index if
     * stayInBounds, else the array length.
     */
    public static int binarySearchCeil(long[] array, long value, boolean stayInBounds) {
        int low = 0, high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] > value) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, low) : low;
    }
}
