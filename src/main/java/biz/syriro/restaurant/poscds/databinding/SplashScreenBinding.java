/*
 * Wraps the splash screen layout's logo container, logo image and text view as typed fields.
 * inflate builds the tree from R.layout.splash_screen and defers to bind. bind looks up the three
 * children by id in order and only then builds the object around the root.
 */
package biz.syriro.restaurant.poscds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.syriro.restaurant.poscds.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splRetLogo;

  @NonNull
  public final ImageView sysLogo;

  @NonNull
  public final TextView textView85;

  private SplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splRetLogo, @NonNull ImageView sysLogo,
      @NonNull TextView textView85) {
    this.rootView = rootView;
    this.splRetLogo = splRetLogo;
    this.sysLogo = sysLogo;
    this.textView85 = textView85;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflated root take parent's layout params.
    // Attaching, if requested, is done by addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when its view is missing.
    int id;
    missingId: {
      // If splRetLogo is missing, id still holds R.id.splRetLogo at the break, and the error names
      // that view without trying the other two.
      id = R.id.splRetLogo;
      RelativeLayout splRetLogo = ViewBindings.findChildViewById(rootView, id);
      if (splRetLogo == null) {
        break missingId;
      }

      id = R.id.sysLogo;
      ImageView sysLogo = ViewBindings.findChildViewById(rootView, id);
      if (sysLogo == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      // Unlike the setup binding, the root is cast only here, after all three lookups succeed. A
      // root that is not a RelativeLayout therefore fails with ClassCastException only when no
      // child is missing.
      return new SplashScreenBinding((RelativeLayout) rootView, splRetLogo, sysLogo, textView85);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
