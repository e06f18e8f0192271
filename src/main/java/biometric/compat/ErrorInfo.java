/*
 * Immutable pair of an error code and an optional message, whose equality compares messages by
 * their text. A String and a StringBuilder holding the same characters therefore count as equal.
 * hashCode hashes the same string form, which keeps it consistent with equals.
 */
package biometric.compat;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class ErrorInfo {
  public final int errorCode;
  @Nullable
  public final CharSequence errorMessage;

  public ErrorInfo(final int errorCode, @Nullable final CharSequence message) {
    this.errorCode = errorCode;
    this.errorMessage = message;
  }

  @Nullable
  public static String toStringOrNull(@Nullable final CharSequence val) {
    return (val != null) ? val.toString() : null;
  }

  public int getErrorCode() {
    return errorCode;
  }

  @Nullable
  public CharSequence getErrorMessage() {
    return errorMessage;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{errorCode, toStringOrNull(errorMessage)});
  }

  @Override
  public boolean equals(@Nullable final Object other) {
    if (other instanceof ErrorInfo) {
      ErrorInfo otherInfo = (ErrorInfo) other;
      if ((errorCode == otherInfo.errorCode) && equalsMessage(otherInfo.errorMessage)) {
        return true;
      }
    }
    return false;
  }

  public final boolean equalsMessage(@Nullable final CharSequence otherMessage) {
    final String msgStr = toStringOrNull(errorMessage);
    final String otherMsgStr = toStringOrNull(otherMessage);

    // Two null messages are equal; a null message and a non-null message are not.
    return (msgStr == null && otherMsgStr == null) || ((msgStr != null) && msgStr.equals(otherMsgStr));
  }
}
