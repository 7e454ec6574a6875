/*
 * Null and emptiness checks; each notEmpty is the negation of the matching empty overload.
 */
package br.com.telnelin.android.helper;

import java.util.List;

public class Is {
    public static boolean notEmpty(String what) {
        return !empty(what);
    }
    
    public static boolean notEmpty(List what) {
        return !empty(what);
    }
    
    public static boolean notEmpty(Object what) {
        return !empty(what);
    }
    
    public static boolean empty(String what) {
        return what == null || what.isEmpty();
    }
    
    public static boolean empty(List what) {
        return what == null || what.isEmpty();
    }
    
    /**
     * A String or List held in an Object-typed variable resolves to this overload, so an empty one
     * is not treated as empty.
     */
    public static boolean empty(Object what) {
        return what == null;
    }
    
}
