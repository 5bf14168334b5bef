/*
 * Wraps an array as a List through Arrays.asList, which gives a fixed-size view backed by that
 * array.
 */
package app.util;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }

}
