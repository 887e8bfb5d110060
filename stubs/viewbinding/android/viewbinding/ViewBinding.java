// Stand-in: android.viewbinding.ViewBinding (com.android.databinding:viewbinding is not served); the interface ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

/** com.android.databinding:viewbinding is not on Maven Central; ViewDataBinding implements this. */
public interface ViewBinding {
    View getRoot();
}
