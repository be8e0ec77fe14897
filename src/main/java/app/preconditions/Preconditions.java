package app.preconditions;

/**
 * Simple static methods that verify arguments and state.
 */
public final class Preconditions {

  /**
   * Ensures that an object reference passed as a parameter to the calling
   * method is not null.
   *
   * @param errorMessage the name of the checked value, used in the exception message
   * @throws IllegalArgumentException if {@code reference} is null
   */
  public static <T> T checkNotNull(String errorMessage, T reference) {
    // Pass the value's name: "realm" gives the message "realm can not be null".
    if (reference == null) {
      throw new IllegalArgumentException(errorMessage + " can not be null");
    }
    return reference;
  }

  /**
   * Ensures the truth of an expression describing the expected state.
   */
  public static void checkState(String errorMessage, boolean expression) {
    // Throws IllegalArgumentException, and errorMessage follows "state should be: ", so it should
    // name the expected state.
    if (!expression) {
      throw new IllegalArgumentException("state should be: " + errorMessage);
    }
  }

  /**
   * Ensures the truth of an expression describing the expected state and
   * returns {@code value}.
   */
  public static <T> T checkStateWithValue(
      String errorMessage, T value, boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException("state should be: " + errorMessage);
    }
    // value itself is not checked; it is returned as is, null included.
    return value;
  }
}
