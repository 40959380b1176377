/*
 * Wraps the views of the setup layout so callers reach them as typed final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from R.layout.setup and passes
 * it to bind. bind resolves each child by id and hands the results to the private constructor, and
 * it can also be called directly on a tree inflated elsewhere. The object keeps no state beyond
 * these references, all of which point into the one tree returned by getRoot.
 */
package biz.syriro.restaurant.poscds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.syriro.restaurant.poscds.R;

public final class SetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout RelativeLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button stuButConnect;

  @NonNull
  public final Button stuButSetting;

  @NonNull
  public final ImageView stuImgCDS;

  @NonNull
  public final RelativeLayout stuRetButton;

  @NonNull
  public final RelativeLayout stuRetLogo;

  @NonNull
  public final RelativeLayout stuRetText;

  @NonNull
  public final TextView stuTxtDeviceID;

  @NonNull
  public final TextView stuTxtDeviceInfo;

  @NonNull
  public final TextView stuTxtSetup;

  /**
   * Private so that instances come only from bind, which has checked every argument against null
   * before calling it.
   */
  private SetupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelativeLayout,
      @NonNull LinearLayout linearLayout2, @NonNull Button stuButConnect,
      @NonNull Button stuButSetting, @NonNull ImageView stuImgCDS,
      @NonNull RelativeLayout stuRetButton, @NonNull RelativeLayout stuRetLogo,
      @NonNull RelativeLayout stuRetText, @NonNull TextView stuTxtDeviceID,
      @NonNull TextView stuTxtDeviceInfo, @NonNull TextView stuTxtSetup) {
    this.rootView = rootView;
    this.RelativeLayout = RelativeLayout;
    this.linearLayout2 = linearLayout2;
    this.stuButConnect = stuButConnect;
    this.stuButSetting = stuButSetting;
    this.stuImgCDS = stuImgCDS;
    this.stuRetButton = stuRetButton;
    this.stuRetLogo = stuRetLogo;
    this.stuRetText = stuRetText;
    this.stuTxtDeviceID = stuTxtDeviceID;
    this.stuTxtDeviceInfo = stuTxtDeviceInfo;
    this.stuTxtSetup = stuTxtSetup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from parent.
    // Attaching is left to the explicit addView, so it happens only when asked, and a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when its view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout RelativeLayout = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that, on a break, it names the view that was not
      // found. Lookups run in this fixed order, so if both stuImgCDS and stuTxtSetup are absent,
      // the error reports stuImgCDS.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.stuButConnect;
      Button stuButConnect = ViewBindings.findChildViewById(rootView, id);
      if (stuButConnect == null) {
        break missingId;
      }

      id = R.id.stuButSetting;
      Button stuButSetting = ViewBindings.findChildViewById(rootView, id);
      if (stuButSetting == null) {
        break missingId;
      }

      id = R.id.stuImgCDS;
      ImageView stuImgCDS = ViewBindings.findChildViewById(rootView, id);
      if (stuImgCDS == null) {
        break missingId;
      }

      id = R.id.stuRetButton;
      RelativeLayout stuRetButton = ViewBindings.findChildViewById(rootView, id);
      if (stuRetButton == null) {
        break missingId;
      }

      id = R.id.stuRetLogo;
      RelativeLayout stuRetLogo = ViewBindings.findChildViewById(rootView, id);
      if (stuRetLogo == null) {
        break missingId;
      }

      id = R.id.stuRetText;
      RelativeLayout stuRetText = ViewBindings.findChildViewById(rootView, id);
      if (stuRetText == null) {
        break missingId;
      }

      id = R.id.stuTxtDeviceID;
      TextView stuTxtDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (stuTxtDeviceID == null) {
        break missingId;
      }

      id = R.id.stuTxtDeviceInfo;
      TextView stuTxtDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (stuTxtDeviceInfo == null) {
        break missingId;
      }

      id = R.id.stuTxtSetup;
      TextView stuTxtSetup = ViewBindings.findChildViewById(rootView, id);
      if (stuTxtSetup == null) {
        break missingId;
      }

      return new SetupBinding((RelativeLayout) rootView, RelativeLayout, linearLayout2,
          stuButConnect, stuButSetting, stuImgCDS, stuRetButton, stuRetLogo, stuRetText,
          stuTxtDeviceID, stuTxtDeviceInfo, stuTxtSetup);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
