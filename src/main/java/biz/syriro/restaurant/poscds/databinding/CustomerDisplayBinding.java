/*
 * Holds typed references to the views of the customer_display layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and hand its root to bind. bind looks
 * up each required child by id in a fixed order and builds the binding only when all eighteen are
 * found. The first id that can't be found stops the lookup, and a NullPointerException reports it
 * by its resource name.
 */
package biz.syriro.restaurant.poscds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.syriro.restaurant.poscds.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class CustomerDisplayBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tltFirstLayout;

  @NonNull
  public final ImageView tltImgIndicator;

  @NonNull
  public final ImageView tltImgLogo;

  @NonNull
  public final TextView tltLblDiscountText;

  @NonNull
  public final TextView tltLblProductAmount;

  @NonNull
  public final TextView tltLblTotalAmount;

  @NonNull
  public final ListView tltLstView;

  @NonNull
  public final RelativeLayout tltRllBottom;

  @NonNull
  public final RelativeLayout tltRllFooter;

  @NonNull
  public final RelativeLayout tltRllSaleItem;

  @NonNull
  public final RelativeLayout tltRllTop;

  @NonNull
  public final RelativeLayout tltSecondLayout;

  @NonNull
  public final TextView tltTxtDeviceID;

  @NonNull
  public final TextView tltTxtProductAmount;

  @NonNull
  public final TextView tltTxtTotalAfterDiscount;

  @NonNull
  public final TextView tltTxtTotalAmount;

  @NonNull
  public final TextView tltTxtTraderName;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the fields is null.
   */
  private CustomerDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tltFirstLayout, @NonNull ImageView tltImgIndicator,
      @NonNull ImageView tltImgLogo, @NonNull TextView tltLblDiscountText,
      @NonNull TextView tltLblProductAmount, @NonNull TextView tltLblTotalAmount,
      @NonNull ListView tltLstView, @NonNull RelativeLayout tltRllBottom,
      @NonNull RelativeLayout tltRllFooter, @NonNull RelativeLayout tltRllSaleItem,
      @NonNull RelativeLayout tltRllTop, @NonNull RelativeLayout tltSecondLayout,
      @NonNull TextView tltTxtDeviceID, @NonNull TextView tltTxtProductAmount,
      @NonNull TextView tltTxtTotalAfterDiscount, @NonNull TextView tltTxtTotalAmount,
      @NonNull TextView tltTxtTraderName, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.tltFirstLayout = tltFirstLayout;
    this.tltImgIndicator = tltImgIndicator;
    this.tltImgLogo = tltImgLogo;
    this.tltLblDiscountText = tltLblDiscountText;
    this.tltLblProductAmount = tltLblProductAmount;
    this.tltLblTotalAmount = tltLblTotalAmount;
    this.tltLstView = tltLstView;
    this.tltRllBottom = tltRllBottom;
    this.tltRllFooter = tltRllFooter;
    this.tltRllSaleItem = tltRllSaleItem;
    this.tltRllTop = tltRllTop;
    this.tltSecondLayout = tltSecondLayout;
    this.tltTxtDeviceID = tltTxtDeviceID;
    this.tltTxtProductAmount = tltTxtProductAmount;
    this.tltTxtTotalAfterDiscount = tltTxtTotalAfterDiscount;
    this.tltTxtTotalAmount = tltTxtTotalAmount;
    this.tltTxtTraderName = tltTxtTraderName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers hand this view to setContentView or to a parent to show the whole layout.
    return rootView;
  }

  @NonNull
  public static CustomerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's XML aren't resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the parent still
    // supplies layout params; attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.customer_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDisplayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // A labelled block: any break skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.tltFirstLayout;
      // Searches under rootView for this id; null means the inflated layout has no such view.
      RelativeLayout tltFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (tltFirstLayout == null) {
        break missingId;
      }

      id = R.id.tltImgIndicator;
      ImageView tltImgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tltImgIndicator == null) {
        break missingId;
      }

      id = R.id.tltImgLogo;
      ImageView tltImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (tltImgLogo == null) {
        break missingId;
      }

      id = R.id.tltLblDiscountText;
      TextView tltLblDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tltLblDiscountText == null) {
        break missingId;
      }

      id = R.id.tltLblProductAmount;
      TextView tltLblProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltLblProductAmount == null) {
        break missingId;
      }

      id = R.id.tltLblTotalAmount;
      TextView tltLblTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltLblTotalAmount == null) {
        break missingId;
      }

      id = R.id.tltLstView;
      ListView tltLstView = ViewBindings.findChildViewById(rootView, id);
      if (tltLstView == null) {
        break missingId;
      }

      id = R.id.tltRllBottom;
      RelativeLayout tltRllBottom = ViewBindings.findChildViewById(rootView, id);
      if (tltRllBottom == null) {
        break missingId;
      }

      id = R.id.tltRllFooter;
      RelativeLayout tltRllFooter = ViewBindings.findChildViewById(rootView, id);
      if (tltRllFooter == null) {
        break missingId;
      }

      id = R.id.tltRllSaleItem;
      RelativeLayout tltRllSaleItem = ViewBindings.findChildViewById(rootView, id);
      if (tltRllSaleItem == null) {
        break missingId;
      }

      id = R.id.tltRllTop;
      RelativeLayout tltRllTop = ViewBindings.findChildViewById(rootView, id);
      if (tltRllTop == null) {
        break missingId;
      }

      id = R.id.tltSecondLayout;
      RelativeLayout tltSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (tltSecondLayout == null) {
        break missingId;
      }

      id = R.id.tltTxtDeviceID;
      TextView tltTxtDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (tltTxtDeviceID == null) {
        break missingId;
      }

      id = R.id.tltTxtProductAmount;
      TextView tltTxtProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltTxtProductAmount == null) {
        break missingId;
      }

      id = R.id.tltTxtTotalAfterDiscount;
      TextView tltTxtTotalAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tltTxtTotalAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tltTxtTotalAmount;
      TextView tltTxtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltTxtTotalAmount == null) {
        break missingId;
      }

      id = R.id.tltTxtTraderName;
      TextView tltTxtTraderName = ViewBindings.findChildViewById(rootView, id);
      if (tltTxtTraderName == null) {
        break missingId;
      }

      // The last lookup; the order only decides which id is reported when several are absent.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException here even when every id exists.
      return new CustomerDisplayBinding((RelativeLayout) rootView, tltFirstLayout,
          tltImgIndicator, tltImgLogo, tltLblDiscountText, tltLblProductAmount, tltLblTotalAmount,
          tltLstView, tltRllBottom, tltRllFooter, tltRllSaleItem, tltRllTop, tltSecondLayout,
          tltTxtDeviceID, tltTxtProductAmount, tltTxtTotalAfterDiscount, tltTxtTotalAmount,
          tltTxtTraderName, videoView);
    }
    // getResourceName gives the package, type and entry of the id, in the form
    // package:id/videoView, and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
