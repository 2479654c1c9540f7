/*
 * Offers one static method that has no effect when called.
 */
package api.compat;

public final class EmptyCompatStub {
   public static void doNothing() {
   }
}
