/*
 * Checked exception for push protocol failures, built with a message and optionally the underlying
 * cause.
 */
package cn.dradaria.neopush.protocol;

public class NeoPushException extends Exception {

   private static final long serialVersionUID = -2781590809720628262L;

   public NeoPushException(String message) {
      super(message);
   }
   public NeoPushException(String message, Throwable cause) {
	   super(message, cause);
   }
}
