// Stand-in for androidx.viewbinding (no registry here serves it): the part the bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {
  /** The root view of the bound layout. */
  @NonNull
  View getRoot();
}
