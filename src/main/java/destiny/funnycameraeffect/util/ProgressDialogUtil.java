/*
 * Declares a public class with no fields, methods or nested types.
 */
package destiny.funnycameraeffect.util;

public class ProgressDialogUtil {
}
