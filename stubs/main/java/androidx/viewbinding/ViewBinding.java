package androidx.viewbinding;

import android.view.View;

/**
 * Stands in for androidx.viewbinding:viewbinding, which the registry does not serve: the interface
 * every generated binding implements.
 */
public interface ViewBinding {
  View getRoot();
}
