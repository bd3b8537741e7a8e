/*
 * Declares no fields or methods; the class body is empty.
 */
package operate.model;

public class OperateDataUtils {
}
