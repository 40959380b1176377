/*
 * Holds typed references to every view that the paring_code layout must contain, so callers can
 * reach its three EditTexts, its ImageViews and its RelativeLayout sections without repeated id
 * lookups. An instance comes either from inflate, which builds the view tree and then delegates to
 * bind, or from bind on a tree the caller already has. bind looks up all seventeen required child
 * views in a fixed order. It then either passes them to the private constructor or throws an error
 * naming the first one that is absent. Every field is final and set once, so an instance always
 * reflects the tree it was bound to.
 */
package biz.syriro.restaurant.poscds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.syriro.restaurant.poscds.R;

/**
 * Implements ViewBinding so that generic code can fetch the root through getRoot; every public
 * field is non-null because bind refuses to build an instance when any lookup returns null.
 */
public final class ParingCodeBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot, whose return type is narrowed from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cdsEdtCloudID, cdsEdtCode and cdsEdtServerName are the only editable views bound here; reading
   * or setting their text goes through these references.
   */
  @NonNull
  public final EditText cdsEdtCloudID;

  @NonNull
  public final EditText cdsEdtCode;

  @NonNull
  public final EditText cdsEdtServerName;

  @NonNull
  public final ImageView cdsImgClose;

  @NonNull
  public final ImageView cdsImgSave;

  /**
   * The cdsRet* fields are RelativeLayout containers inside the root; they are required just like
   * the leaf views, so renaming one in the layout makes bind fail with its name instead of leaving
   * a null field.
   */
  @NonNull
  public final RelativeLayout cdsRetCloudID;

  @NonNull
  public final RelativeLayout cdsRetCode;

  @NonNull
  public final RelativeLayout cdsRetDescription;

  @NonNull
  public final RelativeLayout cdsRetLogo;

  @NonNull
  public final RelativeLayout cdsRetServerInfo;

  @NonNull
  public final RelativeLayout cdsRetServerName;

  @NonNull
  public final RelativeLayout cdsRetTitle;

  /**
   * These four keep the layout's ids as given and are equally required; removing any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView62;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private ParingCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText cdsEdtCloudID,
      @NonNull EditText cdsEdtCode, @NonNull EditText cdsEdtServerName,
      @NonNull ImageView cdsImgClose, @NonNull ImageView cdsImgSave,
      @NonNull RelativeLayout cdsRetCloudID, @NonNull RelativeLayout cdsRetCode,
      @NonNull RelativeLayout cdsRetDescription, @NonNull RelativeLayout cdsRetLogo,
      @NonNull RelativeLayout cdsRetServerInfo, @NonNull RelativeLayout cdsRetServerName,
      @NonNull RelativeLayout cdsRetTitle, @NonNull ImageView imageView9,
      @NonNull TextView textView100, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView62) {
    this.rootView = rootView;
    this.cdsEdtCloudID = cdsEdtCloudID;
    this.cdsEdtCode = cdsEdtCode;
    this.cdsEdtServerName = cdsEdtServerName;
    this.cdsImgClose = cdsImgClose;
    this.cdsImgSave = cdsImgSave;
    this.cdsRetCloudID = cdsRetCloudID;
    this.cdsRetCode = cdsRetCode;
    this.cdsRetDescription = cdsRetDescription;
    this.cdsRetLogo = cdsRetLogo;
    this.cdsRetServerInfo = cdsRetServerInfo;
    this.cdsRetServerName = cdsRetServerName;
    this.cdsRetTitle = cdsRetTitle;
    this.imageView9 = imageView9;
    this.textView100 = textView100;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ParingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.paring_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose subtree holds all seventeen ids,
   * otherwise the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ParingCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id holding the view that
      // failed; if cdsEdtCode is absent, the block exits after the second lookup with id equal to
      // R.id.cdsEdtCode.
      id = R.id.cdsEdtCloudID;
      // findChildViewById searches the views below rootView, not rootView itself.
      EditText cdsEdtCloudID = ViewBindings.findChildViewById(rootView, id);
      if (cdsEdtCloudID == null) {
        break missingId;
      }

      id = R.id.cdsEdtCode;
      EditText cdsEdtCode = ViewBindings.findChildViewById(rootView, id);
      if (cdsEdtCode == null) {
        break missingId;
      }

      id = R.id.cdsEdtServerName;
      EditText cdsEdtServerName = ViewBindings.findChildViewById(rootView, id);
      if (cdsEdtServerName == null) {
        break missingId;
      }

      id = R.id.cdsImgClose;
      ImageView cdsImgClose = ViewBindings.findChildViewById(rootView, id);
      if (cdsImgClose == null) {
        break missingId;
      }

      id = R.id.cdsImgSave;
      ImageView cdsImgSave = ViewBindings.findChildViewById(rootView, id);
      if (cdsImgSave == null) {
        break missingId;
      }

      id = R.id.cdsRetCloudID;
      RelativeLayout cdsRetCloudID = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetCloudID == null) {
        break missingId;
      }

      id = R.id.cdsRetCode;
      RelativeLayout cdsRetCode = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetCode == null) {
        break missingId;
      }

      id = R.id.cdsRetDescription;
      RelativeLayout cdsRetDescription = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetDescription == null) {
        break missingId;
      }

      id = R.id.cdsRetLogo;
      RelativeLayout cdsRetLogo = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetLogo == null) {
        break missingId;
      }

      id = R.id.cdsRetServerInfo;
      RelativeLayout cdsRetServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetServerInfo == null) {
        break missingId;
      }

      id = R.id.cdsRetServerName;
      RelativeLayout cdsRetServerName = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetServerName == null) {
        break missingId;
      }

      id = R.id.cdsRetTitle;
      RelativeLayout cdsRetTitle = ViewBindings.findChildViewById(rootView, id);
      if (cdsRetTitle == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; no partial binding is ever returned.
      return new ParingCodeBinding((RelativeLayout) rootView, cdsEdtCloudID, cdsEdtCode,
          cdsEdtServerName, cdsImgClose, cdsImgSave, cdsRetCloudID, cdsRetCode, cdsRetDescription,
          cdsRetLogo, cdsRetServerInfo, cdsRetServerName, cdsRetTitle, imageView9, textView100,
          textView3, textView4, textView62);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, ending for example
    // in id/cdsEdtCode, so the message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
