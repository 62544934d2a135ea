/*
 * Holds a shared CacheKey built from the qualified name java.lang.Class.
 */
package reflect;

import names.CacheKey;

public abstract class ClassIds {
   public static final CacheKey JAVA_LANG_CLASS_ID = new CacheKey("java.lang.Class");
}
