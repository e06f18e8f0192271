/*
 * Single-method callback handing an implementer a string tag and an o_2 result.
 */
package app.work.callback;

import androidx.annotation.RestrictTo;
import androidx.work.o_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface WorkResultListener {
  void onWorkResult(String tag, o_2 result);
}
